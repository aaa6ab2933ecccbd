/*
 * Builds a greenDAO schema with two entities, Device and CoffeeData, and generates their entity
 * and DAO Java classes. main creates the schema and points DAO classes at their own package.
 * initDevice and initCoffeeScale then add the entities, and generateAll writes the sources. The
 * entities must be added before generateAll, because generation reads only what the schema holds
 * at that moment.
 */
package rundao;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Description：GreenDao自动创建Dao文件类
 */
public class MyDao {
    public static void main(String[] args) throws Exception {
        // The first argument, 10, is the schema version written into the generated code. The
        // second argument is the package for the generated entity classes.
        Schema schema = new Schema(10, "com.normevik.greendaolib.bean");
        /**
         * dao 生成文件包名
         */
        schema.setDefaultJavaPackageDao("com.normevik.greendaolib.dao");
//        创建数据表
        initDevice(schema);
        // Each helper only adds an entity to the shared schema. The order of the calls does not
        // link the two tables.
        initCoffeeScale(schema);
        /**
         * 生成文件输出目录
         */
        new DaoGenerator().generateAll(schema, "greendaolib/src/main/java");
    }

    /**
     * 设备表
     */
    private static void initDevice(Schema schema) {
        Entity device = schema.addEntity("Device");
        // No autoincrement is requested, so every Device row must carry its own deviceId. A second
        // row with an existing id breaks the unique primary key.
        device.addLongProperty("deviceId").notNull().unique().primaryKey();//设备ID
        // Properties added without notNull are nullable, which lets roomId stay null as described.
        device.addLongProperty("roomId");//房间ID为null表示为设你过户连接或者未被加入房间
        device.addLongProperty("subUserId");//子账号ID
        device.addLongProperty("appUserId");//主账号ID
        device.addStringProperty("deviceName");//设备名称
        device.addStringProperty("mac");//MAC地址
        device.addStringProperty("createTime");//设备创建时间
        device.addIntProperty("type");//以下是一些固件需要的内容
        device.addIntProperty("vid");
        device.addIntProperty("pid");
        device.addStringProperty("supportUnit");//支持的称重单位的集合客户端暂无使用
        device.addStringProperty("version");//版本号
        // The three unit fields are stored as plain integers, and nothing here limits their range.
        device.addIntProperty("unit1");//主要使用的称重单位 称A
        device.addIntProperty("unit2");//称B
        device.addIntProperty("unit3");//称C
        device.addStringProperty("attach");//附属固件信息，这里根据步设备可能不一样返回的东西不一样，要根据vid和pid来判断是否附属什么固件做相关逻辑
        device.addLongProperty("shareId");//设备分享ID
        device.addStringProperty("iconUrl");//设备logo
        device.addStringProperty("bindUrl");//绑定logo
        device.addStringProperty("deviceUnit");//设备单位自定义，后台数据
        device.addStringProperty("imei");//服务推送的唯一标识
        device.addStringProperty("wifiName");//wifi名称
    }

    /**
     * 咖啡秤 数据表
     */
    private static void initCoffeeScale(Schema schema) {
        Entity coffeeScale = schema.addEntity("CoffeeData");
        // Unlike deviceId, this key is not marked notNull, so a record can be saved before it has
        // an id of its own.
        coffeeScale.addLongProperty("id").primaryKey();//主键
        coffeeScale.addLongProperty("appUserId");//用户ID
        coffeeScale.addLongProperty("subUserId");//子账号ID主账号等于0
        coffeeScale.addLongProperty("deviceId");//设备id
        coffeeScale.addLongProperty("createTime");//创建时间

        // Because the value is stored as a plain integer, -1 is the only thing that separates an
        // ongoing brew from a finished time.
        coffeeScale.addIntProperty("brewTime");//冲煮中标识为-1
        coffeeScale.addIntProperty("potId");//壶id
        coffeeScale.addIntProperty("prop");//表示智能模式还是普通模式

        coffeeScale.addFloatProperty("coffeeWeight");//咖啡重量
        coffeeScale.addFloatProperty("waterWeight");//注水重量
        coffeeScale.addIntProperty("weightUnit");//单位

        coffeeScale.addFloatProperty("temp");//注水时的水温
        coffeeScale.addIntProperty("tempUnit");//温度单位
        coffeeScale.addIntProperty("curCup");//参数所用的杯数实际注水重量
        coffeeScale.addIntProperty("grind");//研磨度
        coffeeScale.addStringProperty("brewList");//注水阶段表接口传key，本地传str
        coffeeScale.addStringProperty("speedList");//注水速度表速度表接口传key，本地传str

        // The cover image bytes are stored in the row itself, so large covers make every
        // CoffeeData row bigger.
        coffeeScale.addByteArrayProperty("cover");//封面
        coffeeScale.addStringProperty("remark");//备注
        coffeeScale.addStringProperty("recordName");//用户定义的记录名称


        // The fields from here on hold text ready for display, such as "297g", kept next to the
        // numbers instead of being built from them.
        coffeeScale.addStringProperty("tempStr");//水温拼接字符串

        coffeeScale.addStringProperty("waterWeightStr");//注水重量 297g
        coffeeScale.addStringProperty("cbrStr");//咖啡粉和水比例 可改变状态
        coffeeScale.addStringProperty("extraStr");//萃取率 22.39
        coffeeScale.addStringProperty("ebfStr");//理论水平 84.39

        coffeeScale.addStringProperty("setPowderStr");//设置咖啡粉 15g
        coffeeScale.addStringProperty("bloomTimeStr");//闷蒸20秒长按
        coffeeScale.addStringProperty("brewTimeStr");//207秒
        coffeeScale.addStringProperty("modelStr");//M2专家模式

        coffeeScale.addStringProperty("filterPagerStr");//滤纸
        coffeeScale.addStringProperty("beanName");//咖啡豆名称
        coffeeScale.addStringProperty("powderWeightStr");//咖啡粉量
        coffeeScale.addStringProperty("bakeDateStr");//烘焙时间 2017年10月3日
        coffeeScale.addStringProperty("bakeLevelStr");//烘焙 中度烘焙

        coffeeScale.addStringProperty("grindName");//研磨器 MiniASD
        coffeeScale.addStringProperty("scaleStr");//刻度 刻度 2.4
        coffeeScale.addStringProperty("thickNessStr");//粗细 中细

        coffeeScale.addStringProperty("waterDesc");//水描述 纯净水
        coffeeScale.addStringProperty("bestTempStr");//最佳出杯温度 85℃左右
        coffeeScale.addStringProperty("ideasStr");//主要想法

        // These are the numeric values behind several of the display strings above. Nothing in the
        // schema keeps the two copies in step.
        coffeeScale.addFloatProperty("tds");//tds
        coffeeScale.addFloatProperty("powderWeight");//粉量
        coffeeScale.addFloatProperty("moist");//湿度
        coffeeScale.addFloatProperty("co2");//co2
        coffeeScale.addFloatProperty("lrr");//萃取率
        coffeeScale.addFloatProperty("cbr");
        coffeeScale.addFloatProperty("ebf");
        coffeeScale.addFloatProperty("ext");
        coffeeScale.addFloatProperty("water");
        coffeeScale.addFloatProperty("liquid");
        coffeeScale.addFloatProperty("setPowderWeight");

    }
}
