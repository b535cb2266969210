package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Base64;

import server.Store;

/**
 * A photo taken and cropped on the profile screen is uploaded (Base64) and kept on the
 * server as the account's avatar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalAvatarTest {

    @Test
    public void avatarUploadArrives() throws Exception {
        StandIn.fresh();
        StandIn.logIn();
        ZYPersonalDataActivity profile = Robolectric.buildActivity(ZYPersonalDataActivity.class).setup().get();
        // The camera answers; the screen asks for a crop into crop_photo.jpg, which the crop writes.
        profile.onActivityResult(161, Activity.RESULT_OK, null);
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg")) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        profile.onActivityResult(162, Activity.RESULT_OK, null);

        StandIn.idleUntil(() -> "上传头像成功！".equals(ShadowToast.getTextOfLatestToast()));
        byte[] stored = Base64.getDecoder().decode((String) Store.find("Accounts", "UserGroupId", "10001").get("HeadImage"));
        assertEquals(0xd8ff, (stored[1] & 0xff) << 8 | stored[0] & 0xff);
    }
}
