/*
 * Robolectric tests of the main screen and the flows that start from it. Most tests launch the
 * activity through the base class, then drive views, menu items, dialogs and broadcasts. Each then
 * checks the views, the stored preferences, toasts, snackbars or started intents. Several tests
 * launch twice, so the second screen must show what the first one stored. Dialogs are reached
 * through ShadowDialog.getLatestDialog(), so a check always reads whichever dialog opened last.
 */
package com.obviren.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.obviren.postermaker.adapter.AdapterTextBreakDialog;
import com.obviren.postermaker.fragment.FragmentDrawPoster;
import com.obviren.postermaker.fragment.FragmentMain;
import com.obviren.postermaker.listener.TextBreaksTouchHelper;
import com.obviren.postermaker.viewholder.ViewHolderTextBreakDialog;
import com.obviren.postermaker.viewholder.ViewHolderTheme;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainScreenTest extends AppTestBase {

    /**
     * Casts the found view, so an id that is not a RadioButton fails the test with a
     * ClassCastException rather than returning false.
     */
    private boolean checked(int id) {
        return ((RadioButton) view(id)).isChecked();
    }

    @Test
    public void startShowsTheMainScreen() {
        start();
        Toolbar toolbar = view(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        // A fresh launch must default to random rows, the square size and a random theme, with the
        // theme list hidden.
        assertTrue(checked(R.id.rb_text_break_random));
        assertTrue(checked(R.id.rb_size_square));
        assertTrue(checked(R.id.rb_theme_random));
        assertEquals(View.GONE, view(R.id.exp_theme).getVisibility());
    }

    @Test
    public void textAndSignatureAreStoredAndRestored() {
        start();
        type(R.id.et_poster_text, "Big sale");
        type(R.id.et_poster_sign, "Shop");
        // The empty default means a missing key fails the check instead of matching by chance.
        assertEquals("Big sale", activity.sPref.getString("poster_text", ""));
        // After the second launch, both fields must show the values typed before it.
        start();
        assertEquals("Big sale", ((EditText) view(R.id.et_poster_text)).getText().toString());
        assertEquals("Shop", ((EditText) view(R.id.et_poster_sign)).getText().toString());
    }

    @Test
    public void sizeIsStoredAndRestored() {
        start();
        click(R.id.rb_size_full);
        // Each default here is the opposite of the expected value (0 when 1 is wanted, 1 when 0 is
        // wanted), so only a written key can pass: full size is stored as 1 and square as 0.
        assertEquals(1, activity.sPref.getInt("poster_size", 0));
        start();
        assertTrue(checked(R.id.rb_size_full));
        click(R.id.rb_size_square);
        assertEquals(0, activity.sPref.getInt("poster_size", 1));
    }

    @Test
    public void chosenThemeIsStoredCheckedAndRestored() {
        start();
        click(R.id.rb_theme_choose);
        // Choosing a theme by hand stores 1 under poster_theme and must open the list of eight
        // themes.
        assertEquals(1, activity.sPref.getInt("poster_theme", 0));
        assertEquals(View.VISIBLE, view(R.id.exp_theme).getVisibility());
        RecyclerView rcvTheme = view(R.id.rcv_theme);
        assertEquals(8, rcvTheme.getAdapter().getItemCount());
        idle(100);
        ((ViewHolderTheme) rcvTheme.findViewHolderForAdapterPosition(2)).frame.performClick();
        idle(100);
        assertEquals(3, activity.sPref.getInt("theme_id", 1));
        assertEquals(View.VISIBLE, ((ViewHolderTheme) rcvTheme.findViewHolderForAdapterPosition(2)).ivCheck.getVisibility());
        assertEquals(View.GONE, ((ViewHolderTheme) rcvTheme.findViewHolderForAdapterPosition(0)).ivCheck.getVisibility());

        // After relaunch the hand-picked mode and the check on position 2 must come back;
        // switching to random then stores 0 and hides the list again.
        start();
        assertTrue(checked(R.id.rb_theme_choose));
        rcvTheme = view(R.id.rcv_theme);
        assertEquals(View.VISIBLE, ((ViewHolderTheme) rcvTheme.findViewHolderForAdapterPosition(2)).ivCheck.getVisibility());
        click(R.id.rb_theme_random);
        idle(1000);
        assertEquals(0, activity.sPref.getInt("poster_theme", 1));
        assertEquals(View.GONE, view(R.id.exp_theme).getVisibility());
    }

    @Test
    public void rowsByHandNeedText() {
        start();
        // With no text, choosing rows by hand is refused: a snackbar asks for text, and after a
        // wait the random option is checked again.
        click(R.id.rb_text_break_self);
        assertEquals(activity.getString(R.string.not_empty), snackBarText());
        idle(600);
        assertTrue(checked(R.id.rb_text_break_random));
        // quotes alone are stripped to nothing: the dialog opens on one empty row
        type(R.id.et_poster_text, "\"''\"");
        click(R.id.rb_text_break_self);
        RecyclerView rows = (RecyclerView) ((MaterialDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_text_break);
        assertEquals(Arrays.asList(""), ((AdapterTextBreakDialog) rows.getAdapter()).textBreaks);
    }

    @Test
    public void rowsByHandAreEditedAddedDeletedMovedAndSaved() {
        start();
        type(R.id.et_poster_text, "one two three four five six seven");
        click(R.id.rb_text_break_self);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.rv_text_break);
        AdapterTextBreakDialog adapter = (AdapterTextBreakDialog) rows.getAdapter();
        // seven words merge into the five rows of a square poster
        assertEquals(5, adapter.textBreaks.size());
        // Joining the rows with spaces must give back the typed text, so the merge keeps every
        // word in its order.
        assertEquals("one two three four five six seven", String.join(" ", adapter.textBreaks));

        View add = ((MaterialRippleLayout) dialog.findViewById(R.id.ripple_text_break_add)).getChildAt(0);
        // Two taps raise the rows from 5 to 7; a third is refused with a toast, so 7 is the cap on
        // a square poster.
        add.performClick();
        add.performClick();
        assertEquals(7, adapter.textBreaks.size());
        add.performClick();
        assertEquals(7, adapter.textBreaks.size());
        assertEquals(activity.getString(R.string.not_more_7_lines), ShadowToast.getTextOfLatestToast());

        idle(100);
        // Measuring 300 wide and up to 2000 high, then laying out, gives the list room to bind a
        // holder for each of the seven rows, which the lookups by position below need.
        rows.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 300, rows.getMeasuredHeight());
        ViewHolderTextBreakDialog first = (ViewHolderTextBreakDialog) rows.findViewHolderForAdapterPosition(0);
        // The first row is renamed before the move so the check can tell it apart from the old
        // second row.
        first.etTitle.setText("first");
        String second = adapter.textBreaks.get(1);
        // a drag over the next row: what ItemTouchHelper asks of the dialog's callback
        new TextBreaksTouchHelper(adapter).onMove(rows, first, rows.findViewHolderForAdapterPosition(1));
        // After the swap the old second row sits at position 0 and the renamed row at 1.
        assertEquals(Arrays.asList(second, "first"), adapter.textBreaks.subList(0, 2));
        ((ViewHolderTextBreakDialog) rows.findViewHolderForAdapterPosition(6)).ivCancel.performClick();
        assertEquals(6, adapter.textBreaks.size());

        // Confirming must store five rows, one fewer than the six left in the dialog; the loop
        // below counts the chips in every line of the chip container, which must also come to
        // five.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(200);
        assertEquals(5, activity.text_break_list.size());
        LinearLayout chips = (LinearLayout) ((MaterialRippleLayout) view(R.id.ripple_text_break)).getChildAt(0);
        int count = 0;
        for (int i = 0; i < chips.getChildCount(); i++) {
            count += ((LinearLayout) chips.getChildAt(i)).getChildCount();
        }
        assertEquals(5, count);
        // a tap on the chips opens the dialog again
        chips.performClick();
        // A different latest dialog shows that the tap opened another dialog.
        assertTrue(dialog != ShadowDialog.getLatestDialog());

        // editing the text returns to random rows
        type(R.id.et_poster_text, "one two three");
        assertTrue(checked(R.id.rb_text_break_random));
        // The stored rows must be cleared to null, not just emptied.
        assertNull(activity.text_break_list);
    }

    @Test
    public void fullSizeTakesEightRowsAndUpToTen() {
        start();
        click(R.id.rb_size_full);
        type(R.id.et_poster_text, "a b c d e f g h i j k l");
        click(R.id.rb_text_break_self);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AdapterTextBreakDialog adapter = (AdapterTextBreakDialog) ((RecyclerView) dialog.findViewById(R.id.rv_text_break)).getAdapter();
        // Full size splits the twelve one-letter words into 8 rows, and three taps of add reach
        // only 10, the third refused with the ten-line toast.
        assertEquals(8, adapter.textBreaks.size());
        View add = ((MaterialRippleLayout) dialog.findViewById(R.id.ripple_text_break_add)).getChildAt(0);
        add.performClick();
        add.performClick();
        add.performClick();
        assertEquals(10, adapter.textBreaks.size());
        assertEquals(activity.getString(R.string.not_more_10_lines), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelInTheRowsDialogReturnsToRandom() {
        start();
        type(R.id.et_poster_text, "one two three");
        click(R.id.rb_text_break_self);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        idle(10);
        assertTrue(checked(R.id.rb_text_break_random));
    }

    @Test
    public void doneNeedsTextThenOpensTheDrawScreen() {
        start();
        // Done with empty text must stay on the main screen and only show the enter-text snackbar.
        shadowOf(activity).clickMenuItem(R.id.main_menu_done);
        idle(10);
        assertEquals(activity.getString(R.string.enter_text), snackBarText());

        type(R.id.et_poster_text, "Hello world");
        shadowOf(activity).clickMenuItem(R.id.main_menu_done);
        idle(1000);
        FragmentDrawPoster draw = drawScreen();
        // With a random theme the draw screen gets theme_random true and theme_id -1, and the app
        // bar is moved up by its own height, within half a pixel.
        assertTrue(draw.getArguments().getBoolean("theme_random"));
        assertEquals(-1, draw.getArguments().getInt("theme_id"));
        assertEquals(-activity.appBar.getHeight(), activity.appBar.getTranslationY(), 0.5f);
    }

    @Test
    public void backOnTheDrawScreenAsksThenReturns() {
        openPoster("Hello world");
        activity.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Back on the draw screen asks to close the poster; the negative button must keep the draw
        // screen.
        assertEquals(activity.getString(R.string.close_poster), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        idle(100);
        assertTrue(drawScreen() instanceof FragmentDrawPoster);

        activity.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle(1000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentMain);
        assertEquals(0f, activity.appBar.getTranslationY(), 0.5f);
    }

    @Test
    public void backTwiceOnTheMainScreenExits() {
        start();
        // The first back only shows the exit snackbar; the second, right after it, finishes the
        // activity.
        activity.onBackPressed();
        idle(10);
        assertEquals(activity.getString(R.string.exit_app), snackBarText());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Launches twice, then presses back twice; on the second launch the second back must open the
     * rating dialog instead of finishing, and that dialog is returned.
     */
    private MaterialDialog ratingDialogOnSecondLaunch() {
        start();
        start();
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingDialogAsksAgainWithoutStarsThenThanks() {
        MaterialDialog dialog = ratingDialogOnSecondLaunch();
        // Rating with no stars must open a dialog asking for a rating, so the latest dialog is
        // fetched again before its text is checked.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.please_select_rating),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        MaterialDialog dialog = ratingDialogOnSecondLaunch();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.obviren.postermaker"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharedTextFillsThePosterText() {
        // A plain-text share intent given at launch must end up as the poster text once idle(600)
        // has run.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Shared words");
        start(intent);
        idle(600);
        assertEquals("Shared words", ((EditText) view(R.id.et_poster_text)).getText().toString());
    }

    @Test
    public void closeAdShowsTheHintUntilTapped() {
        start();
        // The close_ad broadcast must show the hint only until it is tapped: the tap hides it and
        // stores show_hint true, and a later broadcast leaves it hidden.
        activity.sendBroadcast(new Intent("close_ad"));
        idle(10);
        assertEquals(View.VISIBLE, view(R.id.frame_hint).getVisibility());
        click(R.id.frame_hint);
        assertEquals(View.GONE, view(R.id.frame_hint).getVisibility());
        assertTrue(activity.sPref.getBoolean("show_hint", false));
        activity.sendBroadcast(new Intent("close_ad"));
        idle(10);
        assertEquals(View.GONE, view(R.id.frame_hint).getVisibility());
    }

    @Test
    public void linksStartTheirIntents() {
        start();
        // Each link must start an intent: the privacy and developer pages are matched by a word in
        // the URL, the rate link by its exact market URL, and share by a chooser around an
        // ACTION_SEND.
        click(R.id.pp);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("privacy"));
        click(R.id.rateus);
        assertEquals("market://details?id=com.obviren.postermaker", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.moreapp);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer"));
        click(R.id.shareapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
