/*
 * Robolectric tests of poster sharing: the share button writes the poster as a JPEG in the
 * background and starts SaveActivity with its path, which shows the file and shares it through a
 * content URI. Because the write runs off the main thread, the checks poll the started intents or
 * toasts, sleeping between idle steps, instead of reading them once.
 */
package com.obviren.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obviren.postermaker.activity.SaveActivity;
import com.obviren.postermaker.view.ImageCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

public class ShareTest extends AppTestBase {

    /**
     * The share task writes in the background and reports on the main thread.
     */
    private Intent nextStartedActivity() throws InterruptedException {
        // Up to 100 tries with 50 ms sleeps, about five seconds; null when nothing started, which
        // makes the caller's next use of the intent fail.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
            idle(10);
        }
        return null;
    }

    @Test
    public void shareWritesThePosterAndSaveActivityShowsAndSharesIt() throws Exception {
        ImageCreator imageCreator = openPoster("Alpha beta");
        click(R.id.fab_share);
        Intent save = nextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        File file = new File(save.getStringExtra("path"));
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
        // The written file must decode to the same size as the poster bitmap.
        assertEquals(imageCreator.poster_bmp.getWidth(), jpeg.getWidth());
        assertEquals(imageCreator.poster_bmp.getHeight(), jpeg.getHeight());

        // SaveActivity is built from the very intent the share started, so it reads the same path
        // extra.
        SaveActivity saveActivity = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
        ImageView poster = saveActivity.findViewById(R.id.iv_poster);
        assertEquals(jpeg.getWidth(), ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());
        saveActivity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(saveActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI, and reading it must give as many bytes as the
        // file holds.
        assertEquals("content", uri.getScheme());
        try (InputStream in = saveActivity.getContentResolver().openInputStream(uri)) {
            assertNotNull(in);
            assertEquals(file.length(), in.readAllBytes().length);
        }

        // the save-path dialog opens the file through the provider too
        activity.showDialogPosterSavePath(file.getPath());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // The viewer intent must carry the read grant for the provider URI it opens.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertEquals(file.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareBeforeThePosterExistsShowsTheError() throws Exception {
        start();
        type(R.id.et_poster_text, "Alpha beta");
        // Share is pressed after only 100 ms of idle following Done; the loop waits up to 100
        // tries for any toast, which must be the error.
        shadowOf(activity).clickMenuItem(R.id.main_menu_done);
        idle(100);
        click(R.id.fab_share);
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
