/*
 * Drives the ID authentication screen end to end under Robolectric against the test backend. open
 * signs a phone in, sets the identity the backend reports for that phone's card images, grants
 * camera and storage, registers a camera and a picker so those intents resolve, and then builds
 * the screen. scan taps a card side and answers the scanner intent with a one-colour JPEG.
 * takeFace builds the face-capture activity from the intent the screen starts and answers its
 * camera request with a bitmap. Assertions read the latest toast, the started activities and the
 * credit status the backend keeps, so each step is awaited before the next one is fed.
 */
package com.ps.recycle.activity.idAuth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.TextView;

import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.meglive_sdk.manager.FaceCaptureActivity;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.home.gerenrenzheng.GeRenRenZhengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID card scan (Megvii stand-ins, licence refused, so the test hands in the scans), OCR, liveness, face verify. */
@RunWith(RobolectricTestRunner.class)
public class IdAuthTest {

    /**
     * Identity number for the passing case; the refused case uses one that differs only in its
     * last character.
     */
    private static final String VALID_ID = "11010519491231002X";

    private IdAuthenticationActivity open(String phone, String name, String idCard) throws Exception {
        BackendServer backend = TestSupport.backend();
        TestSupport.signIn(phone);
        // The identity is set per phone before the screen exists. The second test passes empty
        // strings here, so the card reads back with no name or number.
        backend.setCardIdentity(phone, name, idCard);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that scanning is not held up by a prompt; the first test denies
        // these again to drive the screen's own permission requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a camera and a photo picker are installed
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each intent gets a resolve entry in the shadow package manager, so both the capture
        // intent and the image picker intent resolve to an activity.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        for (Intent intent : new Intent[]{capture, pick}) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new android.content.pm.ActivityInfo();
            // The identity check on intent picks the label for the entry: a camera package for
            // capture and a documents package for the picker.
            handler.activityInfo.packageName = "com.android." + (intent == capture ? "camera" : "documentsui");
            handler.activityInfo.name = intent == capture ? "Camera" : "Picker";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler);
        }
        // setup runs create, start and resume, so the screen is already shown and anything it
        // starts on creation is in flight when this returns.
        return Robolectric.buildActivity(IdAuthenticationActivity.class).setup().get();
    }

    /**
     * One solid colour on a 64x40 ARGB bitmap; the sides differ only in colour, which keeps the
     * two images apart.
     */
    private static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Taps a card side and hands back what the scanner stand-in returns for it. */
    private static void scan(IdAuthenticationActivity screen, int viewId, int side) throws Exception {
        // An idleUntil whose condition is already true, used to let pending main-looper work run
        // before the tap.
        TestSupport.idleUntil(() -> true, 0);
        screen.findViewById(viewId).performClick();
        Intent scanIntent = shadowOf(screen).getNextStartedActivity();
        // The screen names the side to read in the "side" extra, 0 for the front and 1 for the
        // back, and the result echoes that value back.
        assertEquals(side, scanIntent.getIntExtra("side", -1));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The image returns as JPEG bytes at quality 90 under "idcardImg", blue for the front and
        // green for the back.
        photo(side == 0 ? Color.BLUE : Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen).receiveResult(scanIntent, Activity.RESULT_OK,
                new Intent().putExtra("side", side).putExtra("idcardImg", jpeg.toByteArray()));
    }

    /** Scans the back, then takes the face photo the liveness stand-in asks the camera for. */
    private static void scanBackAndTakeFace(IdAuthenticationActivity screen) throws Exception {
        scan(screen, R.id.constraint_layout2, 1);
        takeFace(screen);
    }

    /** Takes the face photo the liveness stand-in asks the camera for. */
    private static void takeFace(IdAuthenticationActivity screen) throws Exception {
        // Waits up to 5 s, since the face check starts only after both sides are read and any
        // permission requests are answered.
        Intent face = TestSupport.nextStarted(screen, 5000);
        assertEquals(FaceCaptureActivity.class.getName(), face.getComponent().getClassName());
        FaceCaptureActivity capture = Robolectric.buildActivity(FaceCaptureActivity.class, face).setup().get();
        // The capture activity asks the camera for a picture, and a RESULT_OK with a "data" bitmap
        // is the camera's thumbnail reply.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", photo(Color.RED)));
    }

    @Test
    public void scanBothSidesThenFaceCheckPassesAndGoesToPersonalInfo() throws Exception {
        String phone = "13700000901";
        IdAuthenticationActivity screen = open(phone, "张三", VALID_ID);
        // On opening, the screen's licence authorisation is refused and shows 授权失败; submit stays
        // disabled until the face check passes.
        assertTrue(TestSupport.idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());

        // camera and storage are asked for once the card is read, and granting them starts the face check
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scan(screen, R.id.constraint_layout1, 0);
        // After the front alone the screen shows the front-card hint and waits for the back.
        assertEquals(screen.getString(R.string.front_card_info_hint), ShadowToast.getTextOfLatestToast());
        scan(screen, R.id.constraint_layout2, 1);
        // Codes 100 and 101 are requested one after the other. Each is granted in the shadow and
        // then reported through the callback, so a later permission check agrees with the result.
        for (int code : new int[]{100, 101}) {
            assertTrue(TestSupport.idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null
                    && shadowOf(screen).getLastRequestedPermission().requestCode == code, 5000));
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            screen.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        takeFace(screen);
        // The name shown is the one recognised from the card, which is the identity set in open.
        assertEquals("张三", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(TestSupport.idleUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The backend holds this credit status for the phone once verification passes; the refused
        // case expects 00000 to remain.
        assertEquals("10000", TestSupport.backend().creditStatus(phone));
        TestSupport.idleUntil(() -> true, 0);
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(() -> true, 0);
        // Submit, now enabled, opens the personal information screen.
        assertEquals(GeRenRenZhengActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlicensedScanUnreadableCardAndInvalidIdNumberAreRefused() throws Exception {
        String phone = "13700000902";
        // Empty name and number make every card read come back without fields.
        IdAuthenticationActivity screen = open(phone, "", "");
        // the scanner needs the refused licence: it hands back no card image
        TestSupport.idleUntil(() -> true, 0);
        screen.findViewById(R.id.constraint_layout1).performClick();
        Intent scanIntent = shadowOf(screen).getNextStartedActivity();
        // The real scanner activity, built from the screen's intent, finishes at once without the
        // licence; its result code and intent are handed back to the screen unchanged.
        IDCardScanActivity scanner = Robolectric.buildActivity(IDCardScanActivity.class, scanIntent).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(screen).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // With no card image the screen shows the bank_card_info_hint string.
        assertEquals(screen.getString(R.string.bank_card_info_hint), ShadowToast.getTextOfLatestToast());

        // a card whose name and number cannot be read goes no further
        scan(screen, R.id.constraint_layout1, 0);
        // Both sides arrive, but recognition yields empty fields, so the screen shows its toast
        // and starts no face check.
        scan(screen, R.id.constraint_layout2, 1);
        assertTrue(TestSupport.idleUntil(() -> "无法识别身份证上的姓名和号码，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the check digit of this ID number is wrong (a valid one ends in X)
        TestSupport.backend().setCardIdentity(phone, "李四", "110105194912310021");
        scanBackAndTakeFace(screen);
        assertTrue(TestSupport.idleUntil(() -> "身份证号码无效".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused number leaves the credit status at 00000.
        assertEquals("00000", TestSupport.backend().creditStatus(phone));
    }
}
