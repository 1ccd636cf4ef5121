/*
 * Drives the profile screen. changeAvatar answers the gallery pick with a file and the crop with
 * an empty result through Robolectric's started-activity queue, after which an upload runs. The
 * test checks that a failed upload only toasts an error and that a later one stores the returned
 * address in the user info. It also checks that nickname, sex and introduction saved on one screen
 * appear on a new one and on the main screen once it resumes.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.evdeto.augustone.activity.MainActivity;
import com.evdeto.augustone.activity.SetActivity;
import com.evdeto.augustone.util.Tip;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SetActivityTest extends AppTest {

    /** Avatar: the gallery hands back a picture, the cropper writes card/pic.jpg, and the upload starts. */
    private static void changeAvatar(SetActivity activity) throws Exception {
        click(activity.findViewById(R.id.s_head));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "card/pic.jpg");
        // The screen is expected to read the cropped image from card/pic.jpg under external
        // storage, so the test copies a real image there before answering the pick.
        Files.copy(Paths.get("stubs/backend/data/img/cover.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Receiving the pick result is what starts the crop. An empty crop result is enough
        // because the picture is taken from the fixed file.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void theProfileAndAnUploadedAvatarAreKept() throws Exception {
        login("13800000000", "123456");
        // The main screen is left stopped so its name view can be checked after restart and resume
        // at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Both storage permissions are granted before the avatar change, which writes to and reads
        // from external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first upload is made to fail and must only toast an error. The second one succeeds
        // and sets the address checked below.
        server.failHosts("server.example");
        changeAvatar(activity);
        waitFor(() -> "请求出错 ///".equals(toast()));
        server.failHosts();
        changeAvatar(activity);
        waitFor(() -> "更换成功！- -".equals(toast()));
        String address = Tip.getUserInfo().getPicUri();
        assertTrue(address, address.startsWith("http://server.example/uploads/"));
        click(activity.findViewById(R.id.a_save));
        assertEquals(address, Tip.getUserInfo().getPicUri());

        SetActivity profile = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(profile.findViewById(R.id.s_head));
        // A cancelled gallery pick must leave the uploaded avatar unchanged, as the later address
        // check confirms.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ((EditText) profile.findViewById(R.id.l_put_nick)).setText("小张");
        ((EditText) profile.findViewById(R.id.l_put_introduce)).setText("想买两居室");
        click(profile.findViewById(R.id.s_put_sex));
        ListView genders = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // The second item of the gender list is expected to be 女 (female).
        genders.performItemClick(null, 1, 1);
        idle();
        assertEquals("女", text(profile, R.id.s_put_sex));
        click(profile.findViewById(R.id.a_save));
        assertTrue(profile.isFinishing());

        // A new screen showing the saved values proves they were stored, not just held in the
        // previous screen's views.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("小张", text(again, R.id.l_put_nick));
        assertEquals("女", text(again, R.id.s_put_sex));
        assertEquals("想买两居室", text(again, R.id.l_put_introduce));
        assertEquals(address, Tip.getUserInfo().getPicUri());
        assertEquals("小张", text(main.restart().resume().get(), R.id.user_name));
    }
}
