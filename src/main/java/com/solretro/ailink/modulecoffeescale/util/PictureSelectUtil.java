/*
 * Builds a one-shot picture request (camera or gallery, optional crop size, callback) and passes
 * it to a viewless fragment that is added to the activity once and then found again by its tag.
 * The fragment launches the camera or picker intent. In onActivityResult it either passes the
 * source Uri straight to the callback, or crops it on the IO pool and posts the cropped file's Uri
 * back on the main thread. Each select() replaces the request held by the shared fragment, so only
 * the latest request receives a result.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.modulepermission.permission.CheckCameraAndStoragePermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo or picks one from the gallery, optionally crops it to a centred w x h image,
 * and hands back its Uri. Results come back through a headless fragment, so the activity needs
 * no onActivityResult. Usage: with(activity).camera().crop(340, 340).setCallback(cb).select().
 */
public class PictureSelectUtil {

    /**
     * Called on the main thread: with a file Uri for a camera shot or a crop, and with the
     * picker's own Uri for an uncropped gallery pick.
     */
    public interface OnCallback {
        void onCallback(Uri uri);
    }

    private static final String FRAGMENT_TAG = "PictureSelectFragment";
    private static final String PICTURE_DIR = "pictures";

    private final Activity mActivity;
    private boolean mCamera;
    private int mCropWidth;
    private int mCropHeight;
    private OnCallback mCallback;

    private PictureSelectUtil(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelectUtil with(Activity activity) {
        return new PictureSelectUtil(activity);
    }

    public PictureSelectUtil camera() {
        mCamera = true;
        return this;
    }

    public PictureSelectUtil gallery() {
        mCamera = false;
        return this;
    }

    /**
     * Zero or a negative value in either dimension means no crop, and the source Uri is passed
     * back unchanged.
     */
    public PictureSelectUtil crop(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        return this;
    }

    public PictureSelectUtil setCallback(OnCallback callback) {
        mCallback = callback;
        return this;
    }

    public void select() {
        // Without a FragmentActivity there is no fragment manager to host the result fragment, so
        // the call does nothing and no callback follows.
        if (!(mActivity instanceof FragmentActivity) || mActivity.isFinishing()) {
            return;
        }
        // A camera request from an activity that is not an AppCompatActivity skips the permission
        // helper and launches directly.
        if (mCamera && mActivity instanceof AppCompatActivity) {
            // the camera needs its permission first
            String desc = mActivity.getString(R.string.util_camera_permission_desc);
            new CheckCameraAndStoragePermissionUtils((AppCompatActivity) mActivity, desc, desc)
                    .checkPermissions(permissions -> start());
        } else {
            start();
        }
    }

    private void start() {
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        // A destroyed manager cannot commit transactions, so the request is dropped.
        if (fm.isDestroyed()) {
            return;
        }
        SelectFragment fragment = (SelectFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new SelectFragment();
            // Committing now, rather than with commit(), attaches the fragment before
            // fragment.start runs, so requireContext and startActivityForResult work in the same
            // call. Allowing state loss keeps a call made after onSaveInstanceState from throwing.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.start(this);
    }

    /**
     * Headless fragment that starts the picker and receives its result.
     */
    public static class SelectFragment extends Fragment {

        private static final int REQUEST_CAMERA = 0x31;
        private static final int REQUEST_GALLERY = 0x32;

        /**
         * Neither field is saved with the fragment's state, so if the fragment is recreated,
         * mRequest is null and the result is dropped.
         */
        private PictureSelectUtil mRequest;
        private File mCameraFile;

        void start(PictureSelectUtil request) {
            mRequest = request;
            try {
                if (request.mCamera) {
                    // With no external storage, the camera request returns silently, with no toast
                    // and no callback.
                    File dir = requireContext().getExternalFilesDir(PICTURE_DIR);
                    if (dir == null) {
                        return;
                    }
                    mCameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
                    // getUriForFile throws IllegalArgumentException when the folder is outside the
                    // provider's paths; the catch below handles that as well as a missing camera
                    // app.
                    Uri uri = FileProvider.getUriForFile(requireContext(),
                            requireContext().getPackageName() + ".fileprovider", mCameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // The write grant lets the camera app store the capture at EXTRA_OUTPUT, which
                    // is why onActivityResult reads mCameraFile rather than the result Intent.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // CATEGORY_OPENABLE restricts the choice to items that can be opened as a
                    // stream, which cropImage needs.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                Toast.makeText(requireContext(), R.string.util_no_picture_app, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            PictureSelectUtil request = mRequest;
            // On cancel, on failure or when the request is lost, an unused capture file is
            // removed; a gallery result is simply ignored.
            if (request == null || request.mCallback == null || resultCode != Activity.RESULT_OK) {
                if (requestCode == REQUEST_CAMERA && mCameraFile != null) {
                    mCameraFile.delete();
                }
                return;
            }
            Uri src = null;
            if (requestCode == REQUEST_CAMERA && mCameraFile != null) {
                src = Uri.fromFile(mCameraFile);
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                src = data.getData();
            }
            if (src == null) {
                return;
            }
            // Without a crop size the camera file is kept, because the callback receives its Uri.
            if (request.mCropWidth <= 0 || request.mCropHeight <= 0) {
                request.mCallback.onCallback(src);
                return;
            }
            // The application context and the local copies let the background job run without
            // touching the fragment, which may be detached by the time the job finishes.
            Context context = requireContext().getApplicationContext();
            Uri finalSrc = src;
            // The capture is deleted after cropping whether or not the crop succeeded; a gallery
            // source is never deleted.
            File cameraFile = requestCode == REQUEST_CAMERA ? mCameraFile : null;
            Handler main = new Handler(Looper.getMainLooper());
            ThreadPoolHelper.getIOInstance().execute(() -> {
                Uri cropped = cropImage(context, finalSrc, request.mCropWidth, request.mCropHeight);
                if (cameraFile != null) {
                    cameraFile.delete();
                }
                main.post(() -> {
                    if (cropped != null) {
                        request.mCallback.onCallback(cropped);
                    } else {
                        Toast.makeText(context, R.string.util_picture_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }
    }

    /**
     * Decodes src (upright, per its EXIF), takes the centred part with the w:h shape, scales it
     * to w x h and saves it as a JPEG in the external files "pictures" folder. Null on failure.
     */
    static Uri cropImage(Context context, Uri src, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds-only pass reads the size without allocating pixels. The stream is then
            // reopened, because a consumed stream cannot be rewound.
            try (InputStream in = context.getContentResolver().openInputStream(src)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            // decode no bigger than needed (at least twice the target)
            int sample = 1;
            // The sample doubles as long as halving once more still leaves the short side at least
            // twice the larger target side. Example: a 4000x3000 photo cropped to 340x340 gives a
            // limit of 680; 3000/2=1500 and 3000/4=750 pass, 3000/8=375 fails, so the sample is 4
            // and the decode is 1000x750.
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= Math.max(width, height) * 2) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(src)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int rotation = getRotation(context, src);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotation runs before the crop, so the centred part is taken from the upright
                // image.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // centred part with the target shape
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            int cw = bw;
            // Start with the full width and the height that matches w:h; if that is taller than
            // the image, use the full height and the matching width instead. Continuing the
            // 1000x750 example at 340x340: ch would be 1000, which exceeds 750, so the part is
            // 750x750 starting at x 125, y 0.
            int ch = Math.round(bw * (float) height / width);
            if (ch > bh) {
                ch = bh;
                cw = Math.min(bw, Math.round(bh * (float) width / height));
            }
            // Math.max keeps each size at least one pixel for extreme shapes, since createBitmap
            // rejects a zero size.
            Bitmap part = Bitmap.createBitmap(bitmap, (bw - cw) / 2, (bh - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
            Bitmap out = Bitmap.createScaledBitmap(part, width, height, true);
            File dir = context.getExternalFilesDir(PICTURE_DIR);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            // only the newest crop is kept
            File[] old = dir.listFiles((d, name) -> name.startsWith("crop_"));
            if (old != null) {
                for (File f : old) {
                    f.delete();
                }
            }
            File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            L.i("crop failed: " + e);
            return null;
        }
    }

    /**
     * Degrees to turn the image upright, from its EXIF orientation (0 when unknown).
     */
    private static int getRotation(Context context, Uri src) {
        // A third stream is opened for EXIF. A null stream or unreadable EXIF gives 0, so the
        // image is kept as decoded.
        try (InputStream in = context.getContentResolver().openInputStream(src)) {
            if (in == null) {
                return 0;
            }
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
