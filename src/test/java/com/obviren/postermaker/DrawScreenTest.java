/*
 * Robolectric tests of the poster draw screen, each starting from MainActivity through the
 * AppTestBase helpers. A test types text, lets the poster generate, then taps the ImageCreator and
 * the tool panel and checks the Poster model with its Word and Element entries, the code from
 * getCheckObject and pixels of the rendered poster_bmp. The private helpers find words by their
 * order among the poster's elements, open a tool and click a row of its list, and set sliders
 * without animation.
 */
package com.obviren.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obviren.postermaker.draw.PosterBackground;
import com.obviren.postermaker.object.BaseObject;
import com.obviren.postermaker.object.Element;
import com.obviren.postermaker.object.Poster;
import com.obviren.postermaker.object.Word;
import com.obviren.postermaker.view.ImageCreator;
import com.rey.material.widget.Slider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class DrawScreenTest extends AppTestBase {

    /**
     * Set by each test, usually through openPoster; the helpers below read it, so they only work
     * after a poster is open.
     */
    private ImageCreator imageCreator;

    private Word word(int index) {
        // i counts Word entries only, since i++ runs only after the instanceof check passes: for
        // [Element, Word A, Word B], word(1) skips the Element and returns B. Throws when there
        // are fewer than index + 1 words.
        int i = 0;
        for (BaseObject object : poster(imageCreator).elements) {
            if (object instanceof Word && i++ == index) {
                return (Word) object;
            }
        }
        throw new AssertionError("no word " + index);
    }

    private Element topElement() {
        // Casts the first entry of the element list, so it fails when a Word comes first.
        return (Element) poster(imageCreator).elements.get(0);
    }

    private boolean panelShown() {
        View panel = view(R.id.ll_tool_panel);
        // Shown only when the panel has slid fully into place; one still animating reads as
        // hidden, which is why closing steps idle 1000 ms.
        return panel.getTranslationY() == 0f;
    }

    /**
     * Taps the tool button, then the item at pos of the list the tool shows.
     */
    private void pick(int tool, int list, int pos) {
        click(tool);
        pickItem(list, pos);
    }

    private void pickItem(int list, int pos) {
        // Scrolling and idling make the row at pos laid out, since
        // findViewHolderForAdapterPosition gives null for a row not on screen; the list is looked
        // for inside frame_tool only.
        idle(100);
        RecyclerView rcv = find(view(R.id.frame_tool), list);
        rcv.scrollToPosition(pos);
        idle(100);
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(pos);
        // the ripple layout hands its click listener to its child
        ((ViewGroup) holder.itemView).getChildAt(0).performClick();
        idle(100);
    }

    /**
     * Passing false skips the slider animation, so the value is set at once and the change reaches
     * the checked object within the short idle.
     */
    private void slide(int slider, int value) {
        ((Slider) find(view(R.id.frame_tool), slider)).setValue(value, false);
        idle(10);
    }

    private void openWordTools() {
        imageCreator = openPoster("Alpha beta");
        // The first tap checks word 0 and the second, on its vertex[1] corner, opens the tool
        // panel; the tests that call this start from that state.
        tap(imageCreator, word(0));
        touch(imageCreator, word(0).vertex[1].x, word(0).vertex[1].y);
        assertTrue(panelShown());
    }

    @Test
    public void posterIsMadeFromTheTextInTheChosenTheme() {
        start();
        click(R.id.rb_theme_choose);
        idle(100);
        RecyclerView rcvTheme = view(R.id.rcv_theme);
        ((com.obviren.postermaker.viewholder.ViewHolderTheme) rcvTheme.findViewHolderForAdapterPosition(2)).frame.performClick();
        imageCreator = openPoster("Alpha beta");
        Poster poster = poster(imageCreator);
        assertEquals(3, poster.theme.id);
        assertEquals("Alpha", word(0).text);
        assertEquals("beta", word(1).text);
        // The poster bitmap is a square whose side is the shorter side of the ImageCreator view.
        assertEquals(Math.min(imageCreator.getWidth(), imageCreator.getHeight()), imageCreator.poster_bmp.getWidth());
        assertEquals(imageCreator.poster_bmp.getWidth(), imageCreator.poster_bmp.getHeight());
        // a plain word has the theme's text colour, a shaped one its text on graphic colour
        int[] colors = {poster.theme.text_1, poster.theme.text_on_graphic_1};
        assertTrue(word(0).text_color == colors[word(0).bg_type == 0 ? 0 : 1]);
        // the text is drawn: the word's box holds its text colour
        boolean found = false;
        Word word = word(0);
        for (int x = word.getLeft(); x < word.getLeft() + word.getWidth() && !found; x++) {
            found = imageCreator.poster_bmp.getPixel(x, word.cy) == word.text_color;
        }
        assertTrue(found);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Refresh is expected to build a new Poster object, not change the old one, hence the
        // identity check.
        click(R.id.fab_refresh);
        idle(100);
        assertNotSame(poster, poster(imageCreator));
    }

    @Test
    public void aFullPosterTakesAtMostEightWordsThenTheSignature() {
        start();
        click(R.id.rb_size_full);
        type(R.id.et_poster_sign, "Shop");
        // Ten words go in and nine Word entries come out: eight whose texts, joined with spaces,
        // give back all ten input words, so some entries hold two words, then the signature as the
        // ninth.
        imageCreator = openPoster("one two three four five six seven eight nine ten");
        List<String> texts = new ArrayList<>();
        for (BaseObject object : poster(imageCreator).elements) {
            if (object instanceof Word) {
                texts.add(((Word) object).text);
            }
        }
        assertEquals(9, texts.size());
        assertEquals("Shop", texts.get(8));
        assertEquals("one two three four five six seven eight nine ten", String.join(" ", texts.subList(0, 8)));
        // full is 3 by 4
        assertEquals(imageCreator.poster_bmp.getWidth() * 4 / 3, imageCreator.poster_bmp.getHeight());
    }

    @Test
    public void everyNewPosterLiesInsideTheBorderBand() {
        // Twelve generations per size; each object's box must sit inside the poster inset by
        // border_width on every side.
        for (int size : new int[] {R.id.rb_size_square, R.id.rb_size_full}) {
            start();
            click(size);
            type(R.id.et_poster_sign, "Signed Here");
            imageCreator = openPoster("One two three four five six seven eight nine ten eleven");
            for (int i = 0; i < 12; i++) {
                Poster poster = poster(imageCreator);
                int b = poster.border_width;
                for (BaseObject object : poster.elements) {
                    // Words report size through getWidth and getHeight, Elements through their
                    // width and height fields, so the box is built two ways.
                    Rect box = object instanceof Word
                            ? new Rect(((Word) object).getLeft(), ((Word) object).getTop(), ((Word) object).getLeft() + ((Word) object).getWidth(), ((Word) object).getTop() + ((Word) object).getHeight())
                            : new Rect(((Element) object).getLeft(), ((Element) object).getTop(), ((Element) object).getLeft() + ((Element) object).width, ((Element) object).getTop() + ((Element) object).height);
                    // Rect.contains accepts a box that touches the inner edge, so an object
                    // exactly border_width from the edge passes.
                    assertTrue("poster " + i + ": " + box, new Rect(b, b, poster.width - b, poster.height - b).contains(box));
                }
                click(R.id.fab_refresh);
                idle(2000);
            }
        }
    }

    @Test
    public void rowsByHandBecomeThePosterWords() {
        start();
        type(R.id.et_poster_text, "one two three four");
        click(R.id.rb_text_break_self);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> rows = ((com.obviren.postermaker.adapter.AdapterTextBreakDialog)
                ((RecyclerView) dialog.findViewById(R.id.rv_text_break)).getAdapter()).textBreaks;
        // Starting from one row per word, setting row 0 to "one two" and removing row 1 leaves
        // "one two", "three", "four", the three words asserted below.
        rows.set(0, "one two");
        rows.remove(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(activity).clickMenuItem(R.id.main_menu_done);
        idle(2000);
        imageCreator = drawScreen().imageCreator;
        assertEquals("one two", word(0).text);
        assertEquals("three", word(1).text);
        assertEquals("four", word(2).text);
    }

    @Test
    public void aPosterThatCannotBeMadeShowsTheErrorDialog() {
        // A lone space is expected to fail generation with the error dialog; after its positive
        // button the latest dialog still has the error title.
        openPoster(" ");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(100);
        assertEquals(activity.getString(R.string.error), ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // quotes alone are stripped to nothing
        openPoster("\"''\"");
        assertEquals(activity.getString(R.string.error), ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void cancelInTheProgressDialogStopsTheGeneration() {
        imageCreator = openPoster("Alpha beta");
        Poster poster = poster(imageCreator);
        // A second run is started directly; pressing the negative button of its progress dialog
        // must leave the earlier Poster in place, checked by identity.
        drawScreen().generatePoster();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        idle(1000);
        assertSame(poster, poster(imageCreator));
    }

    @Test
    public void tapsCheckAWordTheBackgroundAndTheBorder() {
        imageCreator = openPoster("Alpha beta");
        // One tap on a word checks it, expected code -4, without opening the panel.
        tap(imageCreator, word(1));
        assertEquals(-4, imageCreator.getCheckObject());
        assertTrue(!panelShown());

        int b = poster(imageCreator).border_width;
        // Two pixels inside the border counts as background, expected code -2, and this tap opens
        // the panel with the texture tool showing.
        touch(imageCreator, b + 2, b + 2);
        assertEquals(-2, imageCreator.getCheckObject());
        assertTrue(panelShown());
        assertEquals(View.VISIBLE, view(R.id.ll_bg_texture).getVisibility());

        // with the panel open it follows the checked object
        tap(imageCreator, word(1));
        assertEquals(View.VISIBLE, view(R.id.ll_text).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_bg_texture).getVisibility());

        // x = 1 at half height is expected to hit the border, code -3, switching the panel to the
        // border tools.
        touch(imageCreator, 1, poster(imageCreator).height / 2);
        assertEquals(-3, imageCreator.getCheckObject());
        assertEquals(View.VISIBLE, view(R.id.ll_border_type).getVisibility());

        // Closing clears the check to -1; the 1000 ms idle lets the panel slide out so panelShown
        // turns false.
        click(R.id.ll_close);
        idle(1000);
        assertEquals(-1, imageCreator.getCheckObject());
        assertTrue(!panelShown());
    }

    @Test
    public void wordToolsChangeTheCheckedWord() {
        openWordTools();
        // Editing the text tool's field renames the checked word at once, with no confirm step.
        click(R.id.ll_text);
        ((EditText) find(view(R.id.frame_tool), R.id.et)).setText("Gamma");
        assertEquals("Gamma", imageCreator.getCheckWordText());
        assertEquals("Gamma", word(0).text);

        pick(R.id.ll_text_color, R.id.rcv_color, 2);
        // Colour position 2 is expected to be opaque red; tint 0 then gives 0xFFFF7F7F, red moved
        // halfway to white, green and blue each going from 0 to 0x7F.
        assertEquals(0xFFFF0000, imageCreator.getCheckWordTextColor());
        pickItem(R.id.rcv_color_tint, 0);
        assertEquals(0xFFFF7F7F, imageCreator.getCheckWordTextColor());

        String font = imageCreator.getCheckWordFont();
        click(R.id.ll_text_font);
        idle(100);
        RecyclerView fonts = find(view(R.id.frame_tool), R.id.rcv_font);
        assertEquals(3, fonts.getAdapter().getItemCount());
        // Picks 1 when the word already uses arial.ttf, else 0, so the font changes as long as
        // arial.ttf is the entry at position 0.
        int other = "arial.ttf".equals(font) ? 1 : 0;
        pickItem(R.id.rcv_font, other);
        assertNotEquals(font, imageCreator.getCheckWordFont());

        click(R.id.ll_text_shadow);
        slide(R.id.slider_shadow_radius, 20);
        slide(R.id.slider_shadow_x, -7);
        slide(R.id.slider_shadow_y, 9);
        assertEquals(20, word(0).shadow_radius);
        assertEquals(-7, word(0).shadow_x);
        assertEquals(9, word(0).shadow_y);
        pickItem(R.id.rcv_color, 1);
        assertEquals(Color.BLACK, word(0).shadow_color);

        click(R.id.ll_size);
        slide(R.id.slider, 55);
        assertEquals(55, word(0).text_size);

        pick(R.id.ll_word_type, R.id.rcv_bg_type, 4);
        // List position and bg_type differ: position 4 is expected to give bg_type 10.
        assertEquals(10, word(0).bg_type);
        slide(R.id.slider_padding, 20);
        assertEquals(2f, word(0).padding_coof, 0.001f);

        click(R.id.ll_border);
        slide(R.id.slider_border_width, 6);
        assertEquals(6, word(0).border_width);
        pickItem(R.id.rcv_color, 12);
        assertEquals(0xFF4CAF50, word(0).border_color);
        // the word stays in place through all its replacements
        assertEquals("Gamma", word(0).text);
    }

    @Test
    public void customColourDialogTakesAnArgbHex() {
        openWordTools();
        // Opens the colour tool and then its pipette row, which shows the custom colour dialog;
        // the hex field takes eight digits with alpha first, so "80112233" gives alpha 0x80 and
        // RGB 0x112233.
        click(R.id.ll_text_color);
        idle(100);
        ((ViewGroup) find(view(R.id.frame_tool), R.id.rp_pipette)).getChildAt(0).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText hex = (EditText) dialog.findViewById(R.id.et_color_hex);
        hex.performClick();
        hex.requestFocus();
        hex.setText("80112233");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(10);
        assertEquals(0x80112233, imageCreator.getCheckWordTextColor());
    }

    @Test
    public void aCircleWordCentresAWideText() {
        // Built without an activity: text bounds 100 wide and 40 tall, from top -30 to bottom 10,
        // in a word placed by setCoordinates(200, 200).
        Word word = new Word("Wide", 40, Color.BLACK, "arial.ttf", new Rect(0, -30, 100, 10), 10, Color.WHITE, Color.WHITE, new int[]{0, 0, 0, 0}, 0);
        word.setCoordinates(200, 200);
        // left and top are where the text bounds start inside the word box; equal gaps on the two
        // sides of each axis mean the text is centred.
        int left = word.getLeft() + word.getTextXOffSet() + word.text_bounds.left;
        int top = word.getTop() + word.getTextYOffSet() + word.text_bounds.top;
        assertEquals(word.getLeft() + word.getWidth() - (left + 100), left - word.getLeft());
        assertEquals(word.getTop() + word.getHeight() - (top + 40), top - word.getTop());
    }

    @Test
    public void deleteAsksThenRemovesTheWord() {
        openWordTools();
        Word word = word(0);
        // Delete asks first: cancel keeps the word, delete removes it and clears the check to -1.
        click(R.id.ll_delete);
        click(R.id.btn_cancel);
        assertTrue(poster(imageCreator).elements.contains(word));
        click(R.id.ll_delete);
        click(R.id.btn_delete);
        assertTrue(!poster(imageCreator).elements.contains(word));
        assertEquals(-1, imageCreator.getCheckObject());
    }

    @Test
    public void elementToolsChangeTheCheckedElement() {
        imageCreator = openPoster("Alpha beta");
        // One tap on the top element is expected to give code -6; touching its vertex[1] then
        // opens the element tools.
        tap(imageCreator, topElement());
        assertEquals(-6, imageCreator.getCheckObject());
        touch(imageCreator, topElement().vertex[1].x, topElement().vertex[1].y);
        assertEquals(View.VISIBLE, view(R.id.ll_element_type).getVisibility());

        click(R.id.ll_size);
        slide(R.id.slider, 30);
        assertEquals(30, topElement().size);

        click(R.id.ll_element_type);
        // Group 5 is expected to hold 40 types; after picking type 3 the element keeps the size 30
        // set before the change.
        pickItem(R.id.rcv_element_group, 5);
        RecyclerView types = find(view(R.id.frame_tool), R.id.rcv_element_type);
        assertEquals(40, types.getAdapter().getItemCount());
        pickItem(R.id.rcv_element_type, 3);
        assertEquals(6003, topElement().type);
        assertEquals(30, topElement().size);

        pick(R.id.ll_color_1, R.id.rcv_color, 8);
        assertEquals(0xFF2196F3, topElement().bg_color);

        Element element = topElement();
        click(R.id.ll_delete);
        click(R.id.btn_delete);
        assertTrue(!poster(imageCreator).elements.contains(element));
    }

    @Test
    public void backgroundToolsChangeTextureAndColour() {
        imageCreator = openPoster("Alpha beta");
        int b = poster(imageCreator).border_width;
        // Touching just inside the border checks the background so its tools apply.
        touch(imageCreator, b + 2, b + 2);
        pick(R.id.ll_bg_texture, R.id.rcv_bg_texture, 0);
        assertEquals(0, poster(imageCreator).bg_texture);
        pick(R.id.ll_color_1, R.id.rcv_color, 2);
        assertEquals(0xFFFF0000, poster(imageCreator).theme.background);
        // the flat texture fills the poster with the new colour
        int red = 0;
        for (int x = 0; x < imageCreator.poster_bmp.getWidth(); x++) {
            for (int y = 0; y < imageCreator.poster_bmp.getHeight(); y++) {
                red += imageCreator.poster_bmp.getPixel(x, y) == 0xFFFF0000 ? 1 : 0;
            }
        }
        // More than a third of the pixels must match the red exactly; the rest may be covered by
        // what is drawn over the fill.
        assertTrue(red > imageCreator.poster_bmp.getWidth() * imageCreator.poster_bmp.getHeight() / 3);
        pick(R.id.ll_bg_texture, R.id.rcv_bg_texture, 1);
        assertEquals(1, poster(imageCreator).bg_texture);
        // a texture also fills a background wider than tall
        Bitmap wide = PosterBackground.getPosterBgTextureBmp(activity, 200, 100, Color.WHITE, 2);
        assertEquals(200, wide.getWidth());
        assertEquals(100, wide.getHeight());
    }

    @Test
    public void borderToolsChangeTypeWidthAndColours() {
        imageCreator = openPoster("Alpha beta");
        touch(imageCreator, 1, poster(imageCreator).height / 2);
        pick(R.id.ll_border_type, R.id.rcv_poster_border_type, 1);
        assertEquals(1, poster(imageCreator).border_type);
        click(R.id.ll_size);
        slide(R.id.slider, 9);
        assertEquals(9, poster(imageCreator).border_width);
        pick(R.id.ll_color_1, R.id.rcv_color, 2);
        assertEquals(0xFFFF0000, poster(imageCreator).theme.border_1);
        // The rendered bitmap must show border_1 at that same left-edge point.
        assertEquals(0xFFFF0000, imageCreator.poster_bmp.getPixel(1, poster(imageCreator).height / 2));
        pick(R.id.ll_color_2, R.id.rcv_color, 8);
        assertEquals(0xFF2196F3, poster(imageCreator).theme.border_2);
    }

    @Test
    public void wordsAndElementsAreAdded() {
        imageCreator = openPoster("Alpha beta");
        int count = poster(imageCreator).elements.size();
        click(R.id.fab_add_word);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // An empty text is refused with the not_empty snack bar and leaves the element count
        // unchanged.
        dialog.getInputEditText().setText("");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(10);
        assertEquals(activity.getString(R.string.not_empty), snackBarText());
        assertEquals(count, poster(imageCreator).elements.size());

        click(R.id.fab_add_word);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Delta");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The added word is checked at once, code -4, with the typed text.
        assertEquals(-4, imageCreator.getCheckObject());
        assertEquals("Delta", imageCreator.getCheckWordText());

        click(R.id.fab_add_element);
        assertEquals(-6, imageCreator.getCheckObject());
        // count + 2 covers the word and the element added after the refused attempt.
        assertEquals(count + 2, poster(imageCreator).elements.size());
    }

    @Test
    public void touchDragsRotatesClosesAndOpensSettings() {
        imageCreator = openPoster("Alpha beta");
        Word word = word(0);
        int x = word.cx, y = word.cy;
        // A drag from the centre through two moves ends with the centre at the last point, (x +
        // 20, y + 30).
        touch(imageCreator, x, y, x + 10, y + 5, x + 20, y + 30);
        assertEquals(x + 20, word(0).cx);
        assertEquals(y + 30, word(0).cy);

        // Dragging from vertex[2] to a point below the centre rotates the word; the angle only has
        // to differ from 0 by more than 1.
        touch(imageCreator, word.vertex[2].x, word.vertex[2].y, word.cx, word.cy + 100);
        assertNotEquals(0f, word(0).angle, 1f);

        // vertex[1] toggles the panel: the first touch opens it, the second closes it, and 1000 ms
        // lets it slide away.
        touch(imageCreator, word.vertex[1].x, word.vertex[1].y);
        assertTrue(panelShown());
        touch(imageCreator, word.vertex[1].x, word.vertex[1].y);
        idle(1000);
        assertTrue(!panelShown());

        // A touch on vertex[0] clears the check to -1.
        touch(imageCreator, word.vertex[0].x, word.vertex[0].y);
        assertEquals(-1, imageCreator.getCheckObject());
    }
}
