package rundao;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the schema generator as the README says: a java process in a scratch folder under target/.
 */
public class MyDaoTest {

    @Test
    public void generatesTheDaoSources() throws Exception {
        File dir = new File("target/mydao-test");
        File out = new File(dir, "greendaolib/src/main/java/com/normevik/greendaolib");
        File dao = new File(out, "dao");
        File bean = new File(out, "bean");
        // MyDao writes below greendaolib/src/main/java of the folder it runs in, which must exist.
        new File(dir, "greendaolib/src/main/java").mkdirs();
        String java = System.getProperty("java.home") + "/bin/java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "rundao.MyDao")
                .directory(dir).inheritIO().start();
        assertTrue(p.waitFor() == 0);

        for (String f : new String[]{"bean/Device", "bean/CoffeeData", "dao/DeviceDao", "dao/CoffeeDataDao", "dao/DaoMaster", "dao/DaoSession"}) {
            assertTrue(f, new File(out, f + ".java").isFile());
        }
        assertTrue(read(new File(dao, "DaoMaster.java")).contains("SCHEMA_VERSION = 10;"));
        // Every property MyDao adds to CoffeeData is a field of the generated bean.
        String schema = read(new File("src/main/java/rundao/MyDao.java"));
        String coffee = schema.substring(schema.indexOf("addEntity(\"CoffeeData\")"));
        String generated = read(new File(bean, "CoffeeData.java"));
        Matcher m = Pattern.compile("add\\w+Property\\(\"(\\w+)\"\\)").matcher(coffee);
        int count = 0;
        while (m.find()) {
            count++;
            assertTrue(m.group(1), Pattern.compile("private \\w+(\\[\\])? " + m.group(1) + ";").matcher(generated).find());
        }
        assertTrue(count > 50);
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
