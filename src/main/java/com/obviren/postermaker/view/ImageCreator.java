package com.obviren.postermaker.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.draw.ElementBG;
import com.obviren.postermaker.draw.PosterBackground;
import com.obviren.postermaker.draw.PosterBorders;
import com.obviren.postermaker.draw.WordBackground;
import com.obviren.postermaker.object.BaseObject;
import com.obviren.postermaker.object.Element;
import com.obviren.postermaker.object.Poster;
import com.obviren.postermaker.object.TextItem;
import com.obviren.postermaker.object.Theme;
import com.obviren.postermaker.object.Word;
import com.obviren.postermaker.object.WordHeights;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The poster view. It lays the text items out as words between a top and a bottom element over
 * the background and border, draws them into poster_bmp, and lets the user check, move, turn and
 * change each object. The tool panel of FragmentDrawPoster follows it through broadcasts.
 */
public class ImageCreator extends View {

    public final Handler handler = new Handler();
    /**
     * The poster without selection marks, as share saves it.
     */
    public Bitmap poster_bmp;

    private final MainActivity mainActivity;
    private final Random random = new Random();
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Poster poster;
    private String font;
    private Bitmap bgBmp, borderBmp;
    // poster position in the view
    private int posterX, posterY;

    private BaseObject checkElement;
    private int checkObject = Constants.CHECKED_NONE;
    private int action = Constants.ACTION_NONE;
    private boolean settingsShown;
    private float lastX, lastY;

    public ImageCreator(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
    }

    //================================ Generation

    public void generatePoster(final List<TextItem> text_items, final int theme_id) {
        cancelGeneratePoster();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The view has no size before its first layout
                if (getWidth() == 0 || getHeight() == 0) {
                    handler.postDelayed(this, 100);
                    return;
                }
                try {
                    makePoster(text_items, theme_id);
                    mainActivity.hideDialogGenPoster();
                } catch (RuntimeException e) {
                    poster = null;
                    poster_bmp = null;
                    invalidate();
                    mainActivity.sendBroadcast(new Intent(Constants.ERROR));
                }
            }
        });
    }

    public void cancelGeneratePoster() {
        handler.removeCallbacksAndMessages(null);
    }

    private void makePoster(List<TextItem> text_items, int theme_id) {
        Theme theme = mainActivity.dblib.getTheme(theme_id);
        if (theme == null) {
            throw new IllegalStateException("no theme " + theme_id);
        }
        int size_col = mainActivity.sPref.getInt(Constants.POSTER_SIZE, Constants.POSTER_SIZE_DEFAULT);
        int width = getWidth();
        int height = getHeight();
        if (size_col == Constants.POSTER_SIZE_SQUARE) {
            width = Math.min(width, height);
            height = width;
        } else {
            // full: 3 by 4
            width = Math.min(width, height * 3 / 4);
            height = width * 4 / 3;
        }
        posterX = (getWidth() - width) / 2;
        posterY = (getHeight() - height) / 2;

        List<String> fonts = getFonts();
        font = fonts.get(random.nextInt(fonts.size()));
        List<BaseObject> elements = new ArrayList<>();
        poster = new Poster(width, height, randomOf(Constants.getBgList(Constants.POSTER_BG_TEXTURE)),
                randomOf(Constants.getBgList(Constants.POSTER_BORDER)), width / 25, theme, elements);
        bgBmp = null;
        borderBmp = null;
        checkElement = null;
        checkObject = Constants.CHECKED_NONE;
        settingsShown = false;

        // More items take smaller margins and minimum sizes
        int row = Math.min(text_items.size() / 2, Constants.margin_arr.length - 1);
        int margin = width * Constants.margin_arr[row][size_col] / 100 + poster.border_width;
        int min_text_size = Utils.dpToPx(mainActivity, Constants.min_text_size_arr[row][size_col]);
        int avail_width = width - 2 * margin;
        int avail_height = height - 2 * margin;

        List<TextItem> words = new ArrayList<>();
        TextItem sign = null;
        for (TextItem item : text_items) {
            if (item.text_type == Constants.TEXT_ITEM_SIGN) {
                sign = item;
            } else if (!item.text.trim().isEmpty()) {
                words.add(item);
            }
        }
        if (words.isEmpty()) {
            throw new IllegalStateException("no words");
        }

        int top_type = randomOf(Constants.getBgList(Constants.ELEMENT_TOP));
        int bottom_type = randomOf(Constants.getBgList(Constants.ELEMENT_BOTTOM));
        int top_height = height / 10;
        int bottom_height = height / 14;
        int gap = height / 60;

        // Each word takes the largest size that fits the width, then all shrink to fit the height
        int max_text_size = avail_height / (words.size() + 2);
        List<Integer> bg_types = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        for (TextItem item : words) {
            int bg_type = randomOf(Constants.getBgList(Constants.WORD));
            bg_types.add(bg_type);
            sizes.add(fitTextSize(item.text, bg_type, max_text_size, min_text_size, avail_width));
        }
        int sign_size = Math.max(min_text_size * 3 / 4, max_text_size / 3);
        List<Word> word_list = new ArrayList<>();
        Element top;
        Element bottom;
        // Words shrink until the stack fits; once they are all at the minimum, the minimum, the
        // elements, the gaps and the signature shrink too
        while (true) {
            top = newElement(top_type, top_height, avail_width, theme.graphic_1);
            bottom = newElement(bottom_type, bottom_height, avail_width, theme.graphic_2);
            word_list.clear();
            int total = top.height + bottom.height + 2 * gap;
            boolean too_wide = false;
            for (int i = 0; i < words.size(); i++) {
                int n = i % 3;
                int bg_type = bg_types.get(i);
                int text_color = bg_type == Constants.WORD_BG_NONE ? themeColor(theme, n, 0) : themeColor(theme, n, 2);
                Word word = newWord(words.get(i).text, sizes.get(i), text_color, font, bg_type,
                        themeColor(theme, n, 1), Utils.getColorDarker(themeColor(theme, n, 1), 0.6f), 0f);
                word_list.add(word);
                total += word.getHeight() + gap;
                too_wide |= word.getWidth() > avail_width;
            }
            if (sign != null) {
                Word sign_word = newWord(sign.text, sign_size, theme.text_2, font, Constants.WORD_BG_NONE, theme.graphic_3, theme.graphic_3, 0f);
                word_list.add(sign_word);
                total += sign_word.getHeight() + gap;
                too_wide |= sign_word.getWidth() > avail_width;
            }
            // Stops when the stack fits, or when nothing is left to shrink
            if ((total <= avail_height && !too_wide) || sign_size + min_text_size + top_height + bottom_height + gap == 0) {
                break;
            }
            boolean shrunk = false;
            for (int i = 0; i < sizes.size(); i++) {
                int size = sizes.get(i);
                int fit = Math.min(size * avail_height / total, size * avail_width / word_list.get(i).getWidth());
                sizes.set(i, Math.max(min_text_size, Math.min(fit, size - 1)));
                shrunk |= sizes.get(i) < size;
            }
            if (!shrunk) {
                min_text_size = min_text_size * 9 / 10;
                sign_size = sign_size * 9 / 10;
                top_height = top_height * 9 / 10;
                bottom_height = bottom_height * 9 / 10;
                gap = gap * 9 / 10;
            }
        }

        WordHeights wordHeights = getWordHeights(top, bottom, word_list, sign != null, gap);
        int start_y = (height - wordHeights.height) / 2;
        int cx = width / 2;
        top.setCoordinates(cx, start_y + wordHeights.top_element_off_set);
        elements.add(top);
        for (int i = 0; i < words.size(); i++) {
            word_list.get(i).setCoordinates(cx, start_y + wordHeights.words_off_set.get(i));
            elements.add(word_list.get(i));
        }
        bottom.setCoordinates(cx, start_y + wordHeights.bottom_element_off_set);
        elements.add(bottom);
        if (sign != null) {
            Word sign_word = word_list.get(word_list.size() - 1);
            sign_word.setCoordinates(cx, start_y + wordHeights.sign_off_set);
            elements.add(sign_word);
        }
        redraw();
    }

    /**
     * Offsets are the centres of the objects from the top of the stack.
     */
    private WordHeights getWordHeights(Element top, Element bottom, List<Word> word_list, boolean has_sign, int gap) {
        int y = top.height / 2;
        int top_off_set = y;
        y += top.height / 2 + gap;
        List<Integer> words_off_set = new ArrayList<>();
        int word_count = has_sign ? word_list.size() - 1 : word_list.size();
        for (int i = 0; i < word_count; i++) {
            int h = word_list.get(i).getHeight();
            words_off_set.add(y + h / 2);
            y += h + gap;
        }
        int bottom_off_set = y + bottom.height / 2;
        y += bottom.height + gap;
        int sign_off_set = y;
        if (has_sign) {
            int h = word_list.get(word_list.size() - 1).getHeight();
            sign_off_set = y + h / 2;
            y += h;
        }
        return new WordHeights(y, top_off_set, words_off_set, bottom_off_set, sign_off_set);
    }

    private int fitTextSize(String text, int bg_type, int max_size, int min_size, int avail_width) {
        int size = Math.max(max_size, min_size);
        while (size > min_size && newWord(text, size, 0, font, bg_type, 0, 0, 0f).getWidth() > avail_width) {
            size = Math.max(min_size, size * 9 / 10);
        }
        return size;
    }

    /**
     * A type whose shape is wider than avail_width is made smaller.
     */
    private Element newElement(int type, int height_px, int avail_width, int color) {
        int size = Math.max(1, (int) (height_px / getResources().getDisplayMetrics().density));
        Element element = new Element(mainActivity, type, size, 0f, color);
        while (element.width > avail_width && size > 1) {
            size = size * 9 / 10;
            element = new Element(mainActivity, type, size, 0f, color);
        }
        return element;
    }

    private Word newWord(String text, int text_size, int text_color, String text_font, int bg_type, int bg_color, int border_color, float angle) {
        paint.setTypeface(getTypeface(text_font));
        paint.setTextSize(text_size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new Word(text, text_size, text_color, text_font, bounds, bg_type, bg_color, border_color,
                Utils.getPaddings(bg_type, bounds.width(), bounds.height()), angle);
    }

    /**
     * kind 0: text on the poster, 1: graphic, 2: text on the graphic; n picks the first, second or
     * third colour of the kind.
     */
    private static int themeColor(Theme theme, int n, int kind) {
        int[][] colors = {{theme.text_1, theme.text_2, theme.text_3},
                {theme.graphic_1, theme.graphic_2, theme.graphic_3},
                {theme.text_on_graphic_1, theme.text_on_graphic_2, theme.text_on_graphic_3}};
        return colors[kind][n];
    }

    private int randomOf(List<Integer> list) {
        return list.get(random.nextInt(list.size()));
    }

    private List<String> getFonts() {
        List<String> fonts = new ArrayList<>();
        try {
            for (String name : mainActivity.getAssets().list("fonts")) {
                fonts.add(name);
            }
        } catch (IOException e) {
        }
        if (fonts.isEmpty()) {
            fonts.add("arial.ttf");
        }
        return fonts;
    }

    private Typeface getTypeface(String font) {
        Typeface typeface = typefaces.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/" + font);
            typefaces.put(font, typeface);
        }
        return typeface;
    }

    //================================ Drawing

    /**
     * Draws the poster into poster_bmp and the view.
     */
    private void redraw() {
        if (poster == null) {
            return;
        }
        if (poster_bmp == null || poster_bmp.getWidth() != poster.width || poster_bmp.getHeight() != poster.height) {
            poster_bmp = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(poster_bmp);
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        if (bgBmp == null) {
            bgBmp = PosterBackground.getPosterBgTextureBmp(mainActivity, poster.width, poster.height, poster.theme.background, poster.bg_texture);
        }
        canvas.drawBitmap(bgBmp, 0, 0, paint);
        if (borderBmp == null) {
            borderBmp = PosterBorders.getBorder(poster.width, poster.height, poster.border_width,
                    poster.theme.border_1, poster.theme.border_2, poster.border_type);
        }
        canvas.drawBitmap(borderBmp, 0, 0, paint);
        for (BaseObject object : poster.elements) {
            canvas.save();
            canvas.rotate(object.angle, object.cx, object.cy);
            if (object instanceof Element) {
                Bitmap bmp = ElementBG.getElementBmp(mainActivity, (Element) object);
                if (bmp != null) {
                    canvas.drawBitmap(bmp, object.cx - bmp.getWidth() / 2, object.cy - bmp.getHeight() / 2, paint);
                }
            } else {
                drawWord(canvas, (Word) object);
            }
            canvas.restore();
        }
        invalidate();
    }

    private void drawWord(Canvas canvas, Word word) {
        Bitmap bmp = WordBackground.getBackgroundBmp(word);
        if (bmp != null) {
            canvas.drawBitmap(bmp, word.getLeft(), word.getTop(), paint);
        }
        Paint text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setTypeface(getTypeface(word.text_font));
        text_paint.setTextSize(word.text_size);
        text_paint.setColor(word.text_color);
        if (word.shadow_radius > 0) {
            text_paint.setShadowLayer(word.shadow_radius, word.shadow_x, word.shadow_y, word.shadow_color);
        }
        canvas.drawText(word.text, word.getLeft() + word.getTextXOffSet(), word.getTop() + word.getTextYOffSet(), text_paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (poster_bmp == null || poster == null) {
            return;
        }
        canvas.drawBitmap(poster_bmp, posterX, posterY, paint);
        if (checkElement == null) {
            return;
        }
        // The frame of the checked object with its close, settings and rotate controls
        canvas.save();
        canvas.translate(posterX, posterY);
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(Utils.dpToPx(mainActivity, 2));
        frame.setColor(mainActivity.colorPrimary);
        Point[] v = checkElement.vertex;
        Path path = new Path();
        path.moveTo(v[0].x, v[0].y);
        path.lineTo(v[1].x, v[1].y);
        path.lineTo(v[2].x, v[2].y);
        path.lineTo(v[3].x, v[3].y);
        path.close();
        canvas.drawPath(path, frame);
        drawControl(canvas, v[0], Color.rgb(211, 47, 47), "x");
        drawControl(canvas, v[1], mainActivity.colorPrimary, "s");
        drawControl(canvas, v[2], Color.rgb(56, 142, 60), "r");
        canvas.restore();
    }

    private void drawControl(Canvas canvas, Point point, int color, String letter) {
        Paint control = new Paint(Paint.ANTI_ALIAS_FLAG);
        control.setColor(color);
        canvas.drawCircle(point.x, point.y, getControlRadius(), control);
        control.setColor(Color.WHITE);
        control.setTextSize(getControlRadius() * 1.4f);
        control.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letter, point.x, point.y + getControlRadius() / 2f, control);
    }

    private int getControlRadius() {
        return Utils.dpToPx(mainActivity, 12);
    }

    //================================ Touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (poster == null) {
            return false;
        }
        int x = (int) event.getX() - posterX;
        int y = (int) event.getY() - posterY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = getAction(x, y);
                if (action == Constants.ACTION_NONE) {
                    checkAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (action == Constants.ACTION_DRAG) {
                    moveCheckElement((int) (x - lastX), (int) (y - lastY));
                } else if (action == Constants.ACTION_ROTATE) {
                    rotateCheckElement(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (action == Constants.ACTION_CLOSE) {
                    resetCheck();
                } else if (action == Constants.ACTION_SETTINGS) {
                    settingsShown = !settingsShown;
                    mainActivity.sendBroadcast(new Intent(Constants.SHOW_SETTINGS));
                }
                action = Constants.ACTION_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * The control or the frame of the checked word or element under the point.
     */
    private int getAction(int x, int y) {
        if (checkElement == null) {
            return Constants.ACTION_NONE;
        }
        Point[] v = checkElement.vertex;
        if (isNear(v[0], x, y)) {
            return Constants.ACTION_CLOSE;
        } else if (isNear(v[1], x, y)) {
            return Constants.ACTION_SETTINGS;
        } else if (isNear(v[2], x, y)) {
            return Constants.ACTION_ROTATE;
        } else if (isInside(checkElement, x, y)) {
            return Constants.ACTION_DRAG;
        }
        return Constants.ACTION_NONE;
    }

    private boolean isNear(Point point, int x, int y) {
        int r = getControlRadius() * 3 / 2;
        return (point.x - x) * (point.x - x) + (point.y - y) * (point.y - y) <= r * r;
    }

    private static boolean isInside(BaseObject object, int x, int y) {
        Point p = Utils.rotatePoint(new Point(x, y), new Point(object.cx, object.cy), -object.angle);
        int[] size = getSize(object);
        return Math.abs(p.x - object.cx) <= size[0] / 2 && Math.abs(p.y - object.cy) <= size[1] / 2;
    }

    private static int[] getSize(BaseObject object) {
        if (object instanceof Word) {
            return new int[]{((Word) object).getWidth(), ((Word) object).getHeight()};
        }
        return new int[]{((Element) object).width, ((Element) object).height};
    }

    /**
     * Checks the topmost word or element under the point, else the border band, else the
     * background. A tap off the poster unchecks.
     */
    private void checkAt(int x, int y) {
        if (x < 0 || y < 0 || x > poster.width || y > poster.height) {
            resetCheck();
            return;
        }
        for (int i = poster.elements.size() - 1; i >= 0; i--) {
            BaseObject object = poster.elements.get(i);
            if (isInside(object, x, y)) {
                setCheck(object, object instanceof Word ? Constants.WORD : Constants.ELEMENT, settingsShown);
                action = Constants.ACTION_DRAG;
                return;
            }
        }
        int b = poster.border_width;
        boolean border = x < b || y < b || x > poster.width - b || y > poster.height - b;
        setCheck(null, border ? Constants.POSTER_BORDER : Constants.POSTER_BG_TEXTURE, true);
    }

    private void setCheck(BaseObject object, int type, boolean update_settings) {
        checkElement = object;
        checkObject = type;
        invalidate();
        if (update_settings) {
            settingsShown = true;
            mainActivity.sendBroadcast(new Intent(Constants.UPDATE_SETTINGS));
        }
    }

    public void resetCheck() {
        checkElement = null;
        checkObject = Constants.CHECKED_NONE;
        settingsShown = false;
        invalidate();
        mainActivity.sendBroadcast(new Intent(Constants.HIDE_SETTINGS));
    }

    private void moveCheckElement(int dx, int dy) {
        if (checkElement instanceof Word) {
            ((Word) checkElement).setCoordinates(checkElement.cx + dx, checkElement.cy + dy);
        } else {
            ((Element) checkElement).setCoordinates(checkElement.cx + dx, checkElement.cy + dy);
        }
        redraw();
    }

    /**
     * Turns the object so that its bottom right corner follows the point.
     */
    private void rotateCheckElement(int x, int y) {
        int[] size = getSize(checkElement);
        float angle = (float) (Math.toDegrees(Math.atan2(y - checkElement.cy, x - checkElement.cx))
                - Math.toDegrees(Math.atan2(size[1], size[0])));
        if (checkElement instanceof Word) {
            ((Word) checkElement).setAngle(angle);
        } else {
            ((Element) checkElement).setAngle(angle);
        }
        redraw();
    }

    //================================ What the tool panel reads

    public int getCheckObject() {
        return checkObject;
    }

    private Word getCheckWord() {
        return checkElement instanceof Word ? (Word) checkElement : null;
    }

    private Element getCheckElement() {
        return checkElement instanceof Element ? (Element) checkElement : null;
    }

    public String getCheckWordText() {
        return getCheckWord() != null ? getCheckWord().text : "";
    }

    public int getCheckWordTextColor() {
        return getCheckWord() != null ? getCheckWord().text_color : Color.WHITE;
    }

    public String getCheckWordFont() {
        return getCheckWord() != null ? getCheckWord().text_font : font;
    }

    public int[] getCheckWordShadow() {
        Word word = getCheckWord();
        return word != null ? new int[]{word.shadow_radius, word.shadow_x, word.shadow_y, word.shadow_color} : new int[]{0, 0, 0, Color.WHITE};
    }

    public int getCheckWordBorderWidth() {
        return getCheckWord() != null ? getCheckWord().border_width : 0;
    }

    public int getCheckElementBgColor() {
        if (getCheckWord() != null) {
            return getCheckWord().bg_color;
        }
        return getCheckElement() != null ? getCheckElement().bg_color : Color.WHITE;
    }

    public int getCheckElementBorderColor() {
        return getCheckWord() != null ? getCheckWord().border_color : Color.WHITE;
    }

    /**
     * The checked word's shape, element's type, or the poster's texture or border type.
     */
    public int getCheckElementBgType() {
        if (getCheckWord() != null) {
            return getCheckWord().bg_type;
        } else if (getCheckElement() != null) {
            return getCheckElement().type;
        } else if (poster != null && checkObject == Constants.POSTER_BG_TEXTURE) {
            return poster.bg_texture;
        } else if (poster != null && checkObject == Constants.POSTER_BORDER) {
            return poster.border_type;
        }
        return Constants.CHECKED_NONE;
    }

    /**
     * The word's text size, the element's size, or the poster's border width.
     */
    public int getCheckElementSize() {
        if (getCheckWord() != null) {
            return getCheckWord().text_size;
        } else if (getCheckElement() != null) {
            return getCheckElement().size;
        }
        return poster != null ? poster.border_width : 0;
    }

    public float getCheckElementPaddingCoof() {
        return getCheckWord() != null ? getCheckWord().padding_coof : 1f;
    }

    public int getPosterBgColor() {
        return poster != null ? poster.theme.background : Color.WHITE;
    }

    public int[] getPosterBorderColor() {
        return poster != null ? new int[]{poster.theme.border_1, poster.theme.border_2} : new int[]{Color.WHITE, Color.WHITE};
    }

    //================================ What the tool panel changes

    /**
     * Text, size, font and shape of a word are final: a new word takes the old one's place,
     * angle, colours, shadow, border and padding.
     */
    private void replaceWord(String text, int text_size, String text_font, int bg_type) {
        Word old = getCheckWord();
        if (old == null || text.isEmpty()) {
            return;
        }
        Word word = newWord(text, text_size, old.text_color, text_font, bg_type, old.bg_color, old.border_color, old.angle);
        word.setShadow(old.shadow_radius, old.shadow_x, old.shadow_y, old.shadow_color);
        word.setPaddings(old.padding_coof);
        word.border_width = old.border_width;
        word.setCoordinates(old.cx, old.cy);
        replaceCheck(word);
    }

    private void replaceElement(int type, int size) {
        Element old = getCheckElement();
        if (old == null) {
            return;
        }
        Element element = new Element(mainActivity, type, size, old.angle, old.bg_color);
        element.setCoordinates(old.cx, old.cy);
        replaceCheck(element);
    }

    private void replaceCheck(BaseObject object) {
        poster.elements.set(poster.elements.indexOf(checkElement), object);
        checkElement = object;
        redraw();
    }

    public void changeWordText(String text) {
        Word word = getCheckWord();
        if (word != null) {
            replaceWord(text, word.text_size, word.text_font, word.bg_type);
        }
    }

    public void changeWordTextColor(int color) {
        if (getCheckWord() != null) {
            getCheckWord().text_color = color;
            redraw();
        }
    }

    public void changeWordTextFont(String text_font) {
        Word word = getCheckWord();
        if (word != null) {
            replaceWord(word.text, word.text_size, text_font, word.bg_type);
        }
    }

    public void changeWordShadowColor(int color) {
        Word word = getCheckWord();
        if (word != null) {
            word.setShadow(word.shadow_radius, word.shadow_x, word.shadow_y, color);
            redraw();
        }
    }

    public void changeWordShadowRadius(int radius) {
        Word word = getCheckWord();
        if (word != null) {
            word.setShadow(radius, word.shadow_x, word.shadow_y, word.shadow_color);
            redraw();
        }
    }

    public void changeWordShadowX(int shadow_x) {
        Word word = getCheckWord();
        if (word != null) {
            word.setShadow(word.shadow_radius, shadow_x, word.shadow_y, word.shadow_color);
            redraw();
        }
    }

    public void changeWordShadowY(int shadow_y) {
        Word word = getCheckWord();
        if (word != null) {
            word.setShadow(word.shadow_radius, word.shadow_x, shadow_y, word.shadow_color);
            redraw();
        }
    }

    public void changeWordBorderWidth(int border_width) {
        if (getCheckWord() != null) {
            getCheckWord().setBorderWidth(border_width);
            redraw();
        }
    }

    public void changeWordBorderColor(int color) {
        if (getCheckWord() != null) {
            getCheckWord().border_color = color;
            redraw();
        }
    }

    public void changeElementBgColor(int color) {
        if (getCheckWord() != null) {
            getCheckWord().bg_color = color;
        } else if (getCheckElement() != null) {
            getCheckElement().bg_color = color;
        }
        redraw();
    }

    public void changeElementBgType(int bg_type) {
        Word word = getCheckWord();
        if (word != null) {
            replaceWord(word.text, word.text_size, word.text_font, bg_type);
        } else if (getCheckElement() != null) {
            replaceElement(bg_type, getCheckElement().size);
        }
    }

    public void changeElementSize(int size) {
        Word word = getCheckWord();
        if (word != null) {
            replaceWord(word.text, size, word.text_font, word.bg_type);
        } else if (getCheckElement() != null) {
            replaceElement(getCheckElement().type, size);
        } else if (poster != null && checkObject == Constants.POSTER_BORDER) {
            poster.border_width = size;
            borderBmp = null;
            redraw();
        }
    }

    public void changeElementPaddingCoof(float coof) {
        Word word = getCheckWord();
        if (word != null) {
            word.setPaddings(coof);
            word.setCoordinates(word.cx, word.cy);
            redraw();
        }
    }

    public void changePosterBgColor(int color) {
        if (poster != null) {
            poster.theme.background = color;
            bgBmp = null;
            redraw();
        }
    }

    public void changePosterBgTexture(int bg_texture) {
        if (poster != null) {
            poster.bg_texture = bg_texture;
            bgBmp = null;
            redraw();
        }
    }

    public void changePosterBorderType(int border_type) {
        if (poster != null) {
            poster.border_type = border_type;
            borderBmp = null;
            redraw();
        }
    }

    public void changePosterBorderColor1(int color) {
        if (poster != null) {
            poster.theme.border_1 = color;
            borderBmp = null;
            redraw();
        }
    }

    public void changePosterBorderColor2(int color) {
        if (poster != null) {
            poster.theme.border_2 = color;
            borderBmp = null;
            redraw();
        }
    }

    //================================ Adding and deleting

    public void addWord(String text) {
        if (poster == null) {
            return;
        }
        Word word = newWord(text, Utils.dpToPx(mainActivity, Constants.min_text_size_arr[0][0]) * 2, poster.theme.text_1,
                font, Constants.WORD_BG_NONE, poster.theme.graphic_1, poster.theme.graphic_1, 0f);
        word.setCoordinates(poster.width / 2, poster.height / 2);
        poster.elements.add(word);
        setCheck(word, Constants.WORD, settingsShown);
        redraw();
    }

    public void addElement() {
        if (poster == null) {
            return;
        }
        Element element = newElement(randomOf(Constants.getBgList(Constants.ELEMENT)), poster.height / 8,
                poster.width - 2 * poster.border_width, poster.theme.graphic_1);
        element.setCoordinates(poster.width / 2, poster.height / 2);
        poster.elements.add(element);
        setCheck(element, Constants.ELEMENT, settingsShown);
        redraw();
    }

    public void deleteCheckElement() {
        if (poster != null && checkElement != null) {
            poster.elements.remove(checkElement);
            resetCheck();
            redraw();
        }
    }
}
