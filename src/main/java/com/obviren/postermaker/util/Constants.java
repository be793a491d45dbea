/*
 * Defines the program's shared codes as static final constants, four lookup tables filled once
 * when the class loads, and one method, getBgList, that turns a selector or group code into an
 * ordered list of option codes. The integer codes come in families that reuse the same small
 * numbers. A value such as 8 means one thing as a color slot and another as a change code, so it
 * only has meaning next to the family it came from. Element codes carry their group in the
 * thousands, and getBgList lists each group's members after the group code itself. The String
 * constants are plain values with no behavior attached.
 */
package com.obviren.postermaker.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared, and nothing here keeps per-instance state. The int and String
 * constants with literal initializers are compile-time constants, which Java copies into each
 * class that reads them, so changing one of their values needs those classes recompiled too.
 */
public class Constants {
    /**
     * The String keys from here to SET_FONT each hold the constant's name in lower case, with one
     * exception: BG, whose value is the full word. The values are all distinct, and a new key must
     * keep them so, because two equal strings cannot be told apart by any comparison or map keyed
     * by value.
     */
    public static final String PREF = "pref";
    public static final String THEME_ID = "theme_id";
    public static final String THEME_RANDOM = "theme_random";
    /**
     * Numbered _1 to _3, like the TEXT_ON_GRAPHIC and GRAPHIC keys below, with the number repeated
     * at the end of the string value.
     */
    public static final String TEXT_1 = "text_1";
    public static final String TEXT_2 = "text_2";
    public static final String TEXT_3 = "text_3";
    public static final String TEXT_ON_GRAPHIC_1 = "text_on_graphic_1";
    public static final String TEXT_ON_GRAPHIC_2 = "text_on_graphic_2";
    public static final String TEXT_ON_GRAPHIC_3 = "text_on_graphic_3";
    /**
     * "text" is a prefix of every numbered text key's value, so a prefix or contains check on it
     * would also match "text_1" and "text_on_graphic_1"; only exact comparison keeps them apart.
     */
    public static final String TEXT = "text";
    public static final String ENTRY_COUNT = "entry_count";
    public static final String FONT = "font";
    public static final String COLOR = "color";
    public static final String GRAPHIC_1 = "graphic_1";
    public static final String GRAPHIC_2 = "graphic_2";
    public static final String GRAPHIC_3 = "graphic_3";
    /**
     * The value is "background", not "bg", even though BG_TYPE below uses the short "bg_type", so
     * code that builds or matches these strings by hand must use each constant's exact value.
     */
    public static final String BG = "background";
    public static final String COPYRIGHTER = "copyrighter";
    public static final String BG_TYPE = "bg_type";
    public static final String BORDER_TYPE = "border_type";
    /**
     * Two numbered border keys with the suffix repeated in the value, matching the _1 and _2
     * pairing of the poster border color slots further down.
     */
    public static final String BORDER_1 = "border_1";
    public static final String BORDER_2 = "border_2";
    /**
     * The three settings keys and SHOW_HINT differ only by their first word, so each must be
     * compared as a whole string.
     */
    public static final String SHOW_SETTINGS = "show_settings";
    public static final String SHOW_HINT = "show_hint";
    public static final String HIDE_SETTINGS = "hide_settings";
    public static final String UPDATE_SETTINGS = "update_settings";
    /**
     * Each color key from here to SET_WORD_SHADOW_COLOR_TINT has a _TINT twin with "_tint" in its
     * value, mirroring how the int color slots further down pair each color with its tint.
     */
    public static final String SET_POSTER_BG_COLOR = "set_poster_bg_color";
    public static final String SET_POSTER_BG_COLOR_TINT = "set_poster_bg_color_tint";
    public static final String SET_POSTER_BG_TEXTURE = "set_poster_bg_texture";
    public static final String SET_POSTER_BORDER_TYPE = "set_poster_border_type";
    public static final String SET_POSTER_BORDER_COLOR_1 = "set_poster_border_color_1";
    public static final String SET_POSTER_BORDER_COLOR_TINT_1 = "set_poster_border_color_tint_1";
    public static final String SET_POSTER_BORDER_COLOR_2 = "set_poster_border_color_2";
    public static final String SET_POSTER_BORDER_COLOR_TINT_2 = "set_poster_border_color_tint_2";
    /**
     * Element keys name a group and a type separately, matching the two levels of element codes:
     * group codes in the thousands and member codes one above them.
     */
    public static final String SET_ELEMENT_GROUP = "set_element_group";
    public static final String SET_ELEMENT_TYPE = "set_element_type";
    public static final String SET_ELEMENT_BG_COLOR = "set_element_bg_color";
    public static final String SET_ELEMENT_BG_COLOR_TINT = "set_element_bg_color_tint";
    public static final String SET_ELEMENT_BORDER_COLOR = "set_element_border_color";
    public static final String SET_ELEMENT_BORDER_COLOR_TINT = "set_element_border_color_tint";
    public static final String SET_WORD_BG_TYPE = "set_word_bg_type";
    public static final String SET_WORD_TEXT_COLOR = "set_word_text_color";
    public static final String SET_WORD_TEXT_COLOR_TINT = "set_word_text_color_tint";
    public static final String SET_WORD_SHADOW_COLOR = "set_word_shadow_color";
    public static final String SET_WORD_SHADOW_COLOR_TINT = "set_word_shadow_color_tint";
    public static final String SET_FONT = "set_font";
    public static final String POSTER_THEME = "poster_theme";
    /**
     * The two theme modes are 0 and 1, so a stored mode can be tested against either directly; any
     * other number matches neither, and no check for that case is made here.
     */
    public static final int POSTER_THEME_RANDOM = 0;
    public static final int POSTER_THEME_CHOOSE = 1;
    /**
     * Defined through POSTER_THEME_RANDOM rather than as a literal 0, so the default follows the
     * random mode if that value is renumbered.
     */
    public static final int POSTER_THEME_DEFAULT = POSTER_THEME_RANDOM;
    /**
     * The two codes, 10001 and 0, differ, so a caller that compares an incoming code with both can
     * tell which one it got.
     */
    public static final int RC_REQUEST = 10001;
    public static final int REQUEST_STORAGE = 0;
    /**
     * A String holding the text "true", not a boolean. It has to be compared with equals or
     * parsed, for example with Boolean.parseBoolean, which gives true for it; == against a string
     * built at run time is not guaranteed to match.
     */
    public static final String CHECK_PRO = "true";
    public static final String PRO_VERSION = "proversion";
    /**
     * Change codes 7 to 12 continue the CHANGE_ run that starts at 0 further down, so the change
     * codes together cover 0 to 12 with no repeats. The same numbers are also color slots (8 is
     * both CHANGE_COLOR_1 and POSTER_BORDER_COLOR_1), so a change code and a slot code must never
     * share one switch or one field.
     */
    public static final int CHANGE_COLOR_1 = 8;
    public static final int CHANGE_COLOR_2 = 9;
    public static final int CHANGE_BORDER = 10;
    public static final int DELETE_ELEMENT = 11;
    public static final int CHANGE_POSTER_BG_TEXTURE = 12;
    public static final int CHANGE_BORDER_TYPE = 7;
    /**
     * CHECKED_NONE, ACTION_NONE and RANDOM are each -1, so a -1 read back cannot say which of them
     * was meant. None of the getBgList selector codes, which run from -2 to -8, uses -1.
     */
    public static final int CHECKED_NONE = -1;
    /**
     * HEADER and GRAPHIC are 0 and 1, the same values as TEXT_ITEM_WORD and TEXT_ITEM_SIGN and as
     * the two poster sizes; each pair has meaning only where it is expected.
     */
    public static final int HEADER = 0;
    public static final int GRAPHIC = 1;
    /**
     * Two upper limits, 5 and 8. Being plain ints, they bound nothing by themselves; each caller
     * has to compare against them.
     */
    public static final int MAX_WORD_SQUARE = 5;
    public static final int MAX_WORD_FULL = 8;

    /**
     * The color slots from here to POSTER_BG_COLOR_TINT use 0 to 13 with no repeats. In each pair
     * the color is even and its tint is the next odd number (0/1, 2/3, up to 12/13), so slot & ~1
     * gives the color of either. For example, 7 & ~1 = 6 = WORD_BORDER_COLOR.
     */
    public static final int WORD_TEXT_COLOR = 0;
    public static final int WORD_TEXT_COLOR_TINT = 1;
    public static final int WORD_SHADOW_COLOR = 2;
    public static final int WORD_SHADOW_COLOR_TINT = 3;
    /**
     * Word border slots take 6 and 7 because 4 and 5 belong to the element background pair
     * declared just below.
     */
    public static final int WORD_BORDER_COLOR = 6;
    public static final int WORD_BORDER_COLOR_TINT = 7;

    /**
     * These fill the 4 and 5 gap in the word slots, which keeps the slot range free of holes.
     */
    public static final int ELEMENT_BG_COLOR = 4;
    public static final int ELEMENT_BG_COLOR_TINT = 5;

    /**
     * The poster background pair, 12 and 13, sits at the top of the slot range; a new pair
     * starting at 14 keeps every slot unique.
     */
    public static final int POSTER_BG_COLOR = 12;
    public static final int POSTER_BG_COLOR_TINT = 13;

    /**
     * Two poster border color pairs, 8/9 and 10/11, told apart by the _1 and _2 suffix that the
     * string SET_ keys also use.
     */
    public static final int POSTER_BORDER_COLOR_1 = 8;
    public static final int POSTER_BORDER_COLOR_TINT_1 = 9;
    public static final int POSTER_BORDER_COLOR_2 = 10;
    public static final int POSTER_BORDER_COLOR_TINT_2 = 11;

    /**
     * Texture codes run from 0 to 20 with no gaps, and getBgList lists them in that order, so a
     * texture's position in that list equals its code; position 10 holds POSTER_BG_TEXTURE_STONES,
     * code 10.
     */
    public static final int POSTER_BG_TEXTURE_NONE = 0;
    public static final int POSTER_BG_TEXTURE_RADIAL_GRADIENT = 1;
    public static final int POSTER_BG_TEXTURE_SPRAY = 2;
    public static final int POSTER_BG_TEXTURE_CRUMPLED = 3;
    public static final int POSTER_BG_TEXTURE_DIRTY_1 = 4;
    public static final int POSTER_BG_TEXTURE_DIRTY_2 = 5;
    public static final int POSTER_BG_TEXTURE_OLD_PAPER = 6;
    public static final int POSTER_BG_TEXTURE_GRUNGE_1 = 7;
    public static final int POSTER_BG_TEXTURE_GRUNGE_2 = 8;
    public static final int POSTER_BG_TEXTURE_GRUNGE_3 = 9;
    public static final int POSTER_BG_TEXTURE_STONES = 10;
    public static final int POSTER_BG_TEXTURE_BRICKS_1 = 11;
    public static final int POSTER_BG_TEXTURE_BRICKS_2 = 12;
    public static final int POSTER_BG_TEXTURE_FIBER = 13;
    public static final int POSTER_BG_TEXTURE_ASPHALT = 14;
    public static final int POSTER_BG_TEXTURE_CRACKS = 15;
    public static final int POSTER_BG_TEXTURE_RAYS = 16;
    public static final int POSTER_BG_TEXTURE_BUBBLES = 17;
    public static final int POSTER_BG_TEXTURE_POLYGONAL = 18;
    public static final int POSTER_BG_TEXTURE_FRACTAL = 19;
    public static final int POSTER_BG_TEXTURE_FLOVERS = 20;
    /**
     * One more than the highest texture code (20 + 1 = 21), so it also equals the size of the
     * texture list. Adding a texture means giving it code 21, raising this count to 22 and adding
     * it to the POSTER_BG_TEXTURE branch of getBgList.
     */
    public static final int POSTER_BG_TEXTURE_COUNT = 21;

    /**
     * Border codes run from 0 to 12 with no gaps, in the same way as the textures, so positions in
     * the border list match the codes too.
     */
    public static final int POSTER_BORDER_NONE = 0;
    public static final int POSTER_BORDER_SINGLE_RECT = 1;
    public static final int POSTER_BORDER_DOUBLE_RECT = 2;
    public static final int POSTER_BORDER_DOUBLE_LINE = 3;
    public static final int POSTER_BORDER_ROUND_CORNER = 4;
    public static final int POSTER_BORDER_SINGLE_LINE = 5;
    public static final int POSTER_BORDER_DASHED = 6;
    public static final int POSTER_BORDER_DOTTED = 7;
    public static final int POSTER_BORDER_CIRCLES = 8;
    public static final int POSTER_BORDER_ARROWS = 9;
    public static final int POSTER_BORDER_TRIANGLES = 10;
    public static final int POSTER_BORDER_SIX_POINT = 11;
    public static final int POSTER_BORDER_RAGGED = 12;
    /**
     * 12 + 1 = 13, the size of the list getBgList returns for POSTER_BORDER; a new border needs
     * code 13, a count of 14 and an entry there.
     */
    public static final int POSTER_BORDER_COUNT = 13;

    /**
     * Selector codes for getBgList. They are all negative, from -2 to -8, while every element
     * group code is 1000 or more, so a selector can never be confused with a group code in that
     * method's branches.
     */
    public static final int POSTER_BG_TEXTURE = -2;
    public static final int POSTER_BORDER = -3;
    public static final int WORD = -4;
    public static final int ELEMENT_GROUP = -5;
    public static final int ELEMENT = -6;
    /**
     * ELEMENT_TOP selects the same 16 codes as ELEMENT, and ELEMENT_BOTTOM selects 8 of them, as
     * getBgList shows.
     */
    public static final int ELEMENT_TOP = -7;
    public static final int ELEMENT_BOTTOM = -8;

    public static final String FILE_DIRECTORY = "file://";
    /**
     * Bare folder names with no separators, so building a path means adding one between them, as
     * in APP_DIR + "/" + SAVE_DIR.
     */
    public static final String SAVE_DIR = "Saved";
    public static final String SEND_DIR = "Send";
    public static final String APP_DIR = "PosterMaker";
    /**
     * A pattern in java.text.SimpleDateFormat syntax. Underscores are not pattern letters, so they
     * stay as they are, and a four-digit year gives 16 characters: "_", eight digits, "_", six
     * digits. Letter case matters: MM is the month and mm would be minutes, and HH is the 0 to 23
     * hour.
     */
    public static final String DATE_FORMAT = "_yyyyMMdd_HHmmss";
    /**
     * Unlike the names built with DATE_FORMAT, this one is fixed and already ends in ".jpg", so
     * JPG must not be appended to it again.
     */
    public static final String SEND_POSTER_NAME = "send_poster.jpg";
    /**
     * Includes the leading dot, so it is appended straight to a base name with no separator added.
     */
    public static final String JPG = ".jpg";
    public static final String MIME_TYPE_JPG = "image/jpeg";
    public static final String MIME_TYPE_TEXT = "text/plain";
    public static final String MIME_TYPE_IMAGE = "image/*";

    /**
     * FRAGMENT_DRAW_POSTER is FRAGMENT_MAIN + 1, giving 0 and 1, so the two stay next to each
     * other if FRAGMENT_MAIN is changed.
     */
    public static final int FRAGMENT_MAIN = 0;
    public static final int FRAGMENT_DRAW_POSTER = FRAGMENT_MAIN + 1;

    /**
     * Ends in a colon, so appending an index gives a tag such as "fragment:1" for
     * FRAGMENT_DRAW_POSTER.
     */
    public static final String FRAGMENT_TAG = "fragment:";

    public static final String ERROR = "error";

    /**
     * Zero, the same number as REQUEST_STORAGE and several other codes, so it has meaning only
     * where a result code is expected.
     */
    public static final int MAIN_RESULT = 0;

    /**
     * Action codes run from -1 to 3. With ACTION_NONE at -1, every real action is 0 or above and
     * can serve as an index from zero.
     */
    public static final int ACTION_NONE = -1;
    public static final int ACTION_DRAG = 0;
    public static final int ACTION_ROTATE = 1;
    public static final int ACTION_CLOSE = 2;
    public static final int ACTION_SETTINGS = 3;

    /**
     * Poster sizes 0 and 1, with the default defined through the square size so the two stay equal
     * if that value changes.
     */
    public static final int POSTER_SIZE_SQUARE = 0;
    public static final int POSTER_SIZE_FULL = 1;
    public static final int POSTER_SIZE_DEFAULT = POSTER_SIZE_SQUARE;
    /**
     * The keys from here to POSTER_SIGN keep the lower-case-name pattern, except DB_NAME, whose
     * value is a file name that includes its ".db" extension.
     */
    public static final String POSTER_SIZE = "poster_size";
    public static final String POSTER_TEXT = "poster_text";
    public static final String CREATE_DB = "create_db";
    public static final String DB_NAME = "POSTER_MAKER_DB.db";
    public static final String POSTER = "poster";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String LINK = "link";
    public static final String SIGN = "sign";
    /**
     * Item kinds: 0 for a word and 1 for a sign, so they can be stored in one int field and told
     * apart by value.
     */
    public static final int TEXT_ITEM_SIGN = 1;
    public static final int TEXT_ITEM_WORD = 0;
    public static final String POSTER_SIGN = "poster_sign";
    public static final int RANDOM = -1;
    /**
     * Change codes 0 to 6. Together with CHANGE_BORDER_TYPE (7) and the codes 8 to 12 near the
     * top, they form one run from 0 to 12.
     */
    public static final int CHANGE_TEXT = 0;
    public static final int CHANGE_TEXT_COLOR = 1;
    public static final int CHANGE_TEXT_FONT = 2;
    public static final int CHANGE_TEXT_SHADOW = 3;
    public static final int CHANGE_SIZE = 4;
    public static final int CHANGE_WORD_TYPE = 5;
    public static final int CHANGE_ELEMENT_TYPE = 6;
    /**
     * Group codes are the multiples of 1000 from 1000 to 11000, eleven in all, and each member
     * code below is its group code plus an index starting at 1. Integer division gives back the
     * group: 6023 / 1000 * 1000 = 6000 = ELEMENT_GROUP_STAR. code % 1000 == 0 marks a group code
     * rather than a member.
     */
    public static final int ELEMENT_GROUP_FLOWER = 1000;
    public static final int ELEMENT_GROUP_CROWN = 2000;
    public static final int ELEMENT_GROUP_SUN = 3000;
    public static final int ELEMENT_GROUP_MOON = 4000;
    public static final int ELEMENT_GROUP_FLASH = 5000;
    public static final int ELEMENT_GROUP_STAR = 6000;
    public static final int ELEMENT_GROUP_LOVE = 7000;
    public static final int ELEMENT_GROUP_GEOMETRIC = 8000;
    public static final int ELEMENT_GROUP_ARROW = 9000;
    public static final int ELEMENT_GROUP_OTHER = 10000;
    public static final int ELEMENT_GROUP_LINE = 11000;
    /**
     * Flower members, 1001 to 1020, twenty in all; getBgList lists them after
     * ELEMENT_GROUP_FLOWER.
     */
    public static final int ELEMENT_FLOWER_1 = 1001;
    public static final int ELEMENT_FLOWER_2 = 1002;
    public static final int ELEMENT_FLOWER_3 = 1003;
    public static final int ELEMENT_FLOWER_4 = 1004;
    public static final int ELEMENT_FLOWER_5 = 1005;
    public static final int ELEMENT_FLOWER_6 = 1006;
    public static final int ELEMENT_FLOWER_7 = 1007;
    public static final int ELEMENT_FLOWER_8 = 1008;
    public static final int ELEMENT_FLOWER_9 = 1009;
    public static final int ELEMENT_FLOWER_10 = 1010;
    public static final int ELEMENT_FLOWER_11 = 1011;
    public static final int ELEMENT_FLOWER_12 = 1012;
    public static final int ELEMENT_FLOWER_13 = 1013;
    public static final int ELEMENT_FLOWER_14 = 1014;
    public static final int ELEMENT_FLOWER_15 = 1015;
    public static final int ELEMENT_FLOWER_16 = 1016;
    public static final int ELEMENT_FLOWER_17 = 1017;
    public static final int ELEMENT_FLOWER_18 = 1018;
    public static final int ELEMENT_FLOWER_19 = 1019;
    public static final int ELEMENT_FLOWER_20 = 1020;
    /**
     * Crown members, 2001 to 2020. CROWN_2 and CROWN_3 also appear alone in the ELEMENT and
     * ELEMENT_TOP lists.
     */
    public static final int ELEMENT_CROWN_1 = 2001;
    public static final int ELEMENT_CROWN_2 = 2002;
    public static final int ELEMENT_CROWN_3 = 2003;
    public static final int ELEMENT_CROWN_4 = 2004;
    public static final int ELEMENT_CROWN_5 = 2005;
    public static final int ELEMENT_CROWN_6 = 2006;
    public static final int ELEMENT_CROWN_7 = 2007;
    public static final int ELEMENT_CROWN_8 = 2008;
    public static final int ELEMENT_CROWN_9 = 2009;
    public static final int ELEMENT_CROWN_10 = 2010;
    public static final int ELEMENT_CROWN_11 = 2011;
    public static final int ELEMENT_CROWN_12 = 2012;
    public static final int ELEMENT_CROWN_13 = 2013;
    public static final int ELEMENT_CROWN_14 = 2014;
    public static final int ELEMENT_CROWN_15 = 2015;
    public static final int ELEMENT_CROWN_16 = 2016;
    public static final int ELEMENT_CROWN_17 = 2017;
    public static final int ELEMENT_CROWN_18 = 2018;
    public static final int ELEMENT_CROWN_19 = 2019;
    public static final int ELEMENT_CROWN_20 = 2020;
    /**
     * Sun members stop at 19 (3001 to 3019), one fewer than the flowers and crowns.
     */
    public static final int ELEMENT_SUN_1 = 3001;
    public static final int ELEMENT_SUN_2 = 3002;
    public static final int ELEMENT_SUN_3 = 3003;
    public static final int ELEMENT_SUN_4 = 3004;
    public static final int ELEMENT_SUN_5 = 3005;
    public static final int ELEMENT_SUN_6 = 3006;
    public static final int ELEMENT_SUN_7 = 3007;
    public static final int ELEMENT_SUN_8 = 3008;
    public static final int ELEMENT_SUN_9 = 3009;
    public static final int ELEMENT_SUN_10 = 3010;
    public static final int ELEMENT_SUN_11 = 3011;
    public static final int ELEMENT_SUN_12 = 3012;
    public static final int ELEMENT_SUN_13 = 3013;
    public static final int ELEMENT_SUN_14 = 3014;
    public static final int ELEMENT_SUN_15 = 3015;
    public static final int ELEMENT_SUN_16 = 3016;
    public static final int ELEMENT_SUN_17 = 3017;
    public static final int ELEMENT_SUN_18 = 3018;
    public static final int ELEMENT_SUN_19 = 3019;
    /**
     * Moon members, 4001 to 4012. The moon group is in the ELEMENT_GROUP list but in none of the
     * ELEMENT, ELEMENT_TOP or ELEMENT_BOTTOM lists.
     */
    public static final int ELEMENT_MOON_1 = 4001;
    public static final int ELEMENT_MOON_2 = 4002;
    public static final int ELEMENT_MOON_3 = 4003;
    public static final int ELEMENT_MOON_4 = 4004;
    public static final int ELEMENT_MOON_5 = 4005;
    public static final int ELEMENT_MOON_6 = 4006;
    public static final int ELEMENT_MOON_7 = 4007;
    public static final int ELEMENT_MOON_8 = 4008;
    public static final int ELEMENT_MOON_9 = 4009;
    public static final int ELEMENT_MOON_10 = 4010;
    public static final int ELEMENT_MOON_11 = 4011;
    public static final int ELEMENT_MOON_12 = 4012;
    /**
     * Flash members, 5001 to 5010. FLASH_2 alone also appears directly in each of the ELEMENT,
     * ELEMENT_TOP and ELEMENT_BOTTOM lists.
     */
    public static final int ELEMENT_FLASH_1 = 5001;
    public static final int ELEMENT_FLASH_2 = 5002;
    public static final int ELEMENT_FLASH_3 = 5003;
    public static final int ELEMENT_FLASH_4 = 5004;
    public static final int ELEMENT_FLASH_5 = 5005;
    public static final int ELEMENT_FLASH_6 = 5006;
    public static final int ELEMENT_FLASH_7 = 5007;
    public static final int ELEMENT_FLASH_8 = 5008;
    public static final int ELEMENT_FLASH_9 = 5009;
    public static final int ELEMENT_FLASH_10 = 5010;
    /**
     * Star members, 6001 to 6039, the second largest group after the arrows.
     */
    public static final int ELEMENT_STAR_1 = 6001;
    public static final int ELEMENT_STAR_2 = 6002;
    public static final int ELEMENT_STAR_3 = 6003;
    public static final int ELEMENT_STAR_4 = 6004;
    public static final int ELEMENT_STAR_5 = 6005;
    public static final int ELEMENT_STAR_6 = 6006;
    public static final int ELEMENT_STAR_7 = 6007;
    public static final int ELEMENT_STAR_8 = 6008;
    public static final int ELEMENT_STAR_9 = 6009;
    public static final int ELEMENT_STAR_10 = 6010;
    public static final int ELEMENT_STAR_11 = 6011;
    public static final int ELEMENT_STAR_12 = 6012;
    public static final int ELEMENT_STAR_13 = 6013;
    public static final int ELEMENT_STAR_14 = 6014;
    public static final int ELEMENT_STAR_15 = 6015;
    public static final int ELEMENT_STAR_16 = 6016;
    public static final int ELEMENT_STAR_17 = 6017;
    public static final int ELEMENT_STAR_18 = 6018;
    public static final int ELEMENT_STAR_19 = 6019;
    public static final int ELEMENT_STAR_20 = 6020;
    public static final int ELEMENT_STAR_21 = 6021;
    public static final int ELEMENT_STAR_22 = 6022;
    public static final int ELEMENT_STAR_23 = 6023;
    public static final int ELEMENT_STAR_24 = 6024;
    public static final int ELEMENT_STAR_25 = 6025;
    public static final int ELEMENT_STAR_26 = 6026;
    public static final int ELEMENT_STAR_27 = 6027;
    public static final int ELEMENT_STAR_28 = 6028;
    public static final int ELEMENT_STAR_29 = 6029;
    public static final int ELEMENT_STAR_30 = 6030;
    public static final int ELEMENT_STAR_31 = 6031;
    public static final int ELEMENT_STAR_32 = 6032;
    public static final int ELEMENT_STAR_33 = 6033;
    public static final int ELEMENT_STAR_34 = 6034;
    public static final int ELEMENT_STAR_35 = 6035;
    public static final int ELEMENT_STAR_36 = 6036;
    public static final int ELEMENT_STAR_37 = 6037;
    public static final int ELEMENT_STAR_38 = 6038;
    public static final int ELEMENT_STAR_39 = 6039;
    /**
     * Love members, 7001 to 7030. Like the moons, this group is missing from the three mixed
     * element lists.
     */
    public static final int ELEMENT_LOVE_1 = 7001;
    public static final int ELEMENT_LOVE_2 = 7002;
    public static final int ELEMENT_LOVE_3 = 7003;
    public static final int ELEMENT_LOVE_4 = 7004;
    public static final int ELEMENT_LOVE_5 = 7005;
    public static final int ELEMENT_LOVE_6 = 7006;
    public static final int ELEMENT_LOVE_7 = 7007;
    public static final int ELEMENT_LOVE_8 = 7008;
    public static final int ELEMENT_LOVE_9 = 7009;
    public static final int ELEMENT_LOVE_10 = 7010;
    public static final int ELEMENT_LOVE_11 = 7011;
    public static final int ELEMENT_LOVE_12 = 7012;
    public static final int ELEMENT_LOVE_13 = 7013;
    public static final int ELEMENT_LOVE_14 = 7014;
    public static final int ELEMENT_LOVE_15 = 7015;
    public static final int ELEMENT_LOVE_16 = 7016;
    public static final int ELEMENT_LOVE_17 = 7017;
    public static final int ELEMENT_LOVE_18 = 7018;
    public static final int ELEMENT_LOVE_19 = 7019;
    public static final int ELEMENT_LOVE_20 = 7020;
    public static final int ELEMENT_LOVE_21 = 7021;
    public static final int ELEMENT_LOVE_22 = 7022;
    public static final int ELEMENT_LOVE_23 = 7023;
    public static final int ELEMENT_LOVE_24 = 7024;
    public static final int ELEMENT_LOVE_25 = 7025;
    public static final int ELEMENT_LOVE_26 = 7026;
    public static final int ELEMENT_LOVE_27 = 7027;
    public static final int ELEMENT_LOVE_28 = 7028;
    public static final int ELEMENT_LOVE_29 = 7029;
    public static final int ELEMENT_LOVE_30 = 7030;
    /**
     * Geometric members, 8001 to 8035. GEOMETRIC_1 to _4 also appear alone in the ELEMENT and
     * ELEMENT_TOP lists, and all of them but _3 in ELEMENT_BOTTOM.
     */
    public static final int ELEMENT_GEOMETRIC_1 = 8001;
    public static final int ELEMENT_GEOMETRIC_2 = 8002;
    public static final int ELEMENT_GEOMETRIC_3 = 8003;
    public static final int ELEMENT_GEOMETRIC_4 = 8004;
    public static final int ELEMENT_GEOMETRIC_5 = 8005;
    public static final int ELEMENT_GEOMETRIC_6 = 8006;
    public static final int ELEMENT_GEOMETRIC_7 = 8007;
    public static final int ELEMENT_GEOMETRIC_8 = 8008;
    public static final int ELEMENT_GEOMETRIC_9 = 8009;
    public static final int ELEMENT_GEOMETRIC_10 = 8010;
    public static final int ELEMENT_GEOMETRIC_11 = 8011;
    public static final int ELEMENT_GEOMETRIC_12 = 8012;
    public static final int ELEMENT_GEOMETRIC_13 = 8013;
    public static final int ELEMENT_GEOMETRIC_14 = 8014;
    public static final int ELEMENT_GEOMETRIC_15 = 8015;
    public static final int ELEMENT_GEOMETRIC_16 = 8016;
    public static final int ELEMENT_GEOMETRIC_17 = 8017;
    public static final int ELEMENT_GEOMETRIC_18 = 8018;
    public static final int ELEMENT_GEOMETRIC_19 = 8019;
    public static final int ELEMENT_GEOMETRIC_20 = 8020;
    public static final int ELEMENT_GEOMETRIC_21 = 8021;
    public static final int ELEMENT_GEOMETRIC_22 = 8022;
    public static final int ELEMENT_GEOMETRIC_23 = 8023;
    public static final int ELEMENT_GEOMETRIC_24 = 8024;
    public static final int ELEMENT_GEOMETRIC_25 = 8025;
    public static final int ELEMENT_GEOMETRIC_26 = 8026;
    public static final int ELEMENT_GEOMETRIC_27 = 8027;
    public static final int ELEMENT_GEOMETRIC_28 = 8028;
    public static final int ELEMENT_GEOMETRIC_29 = 8029;
    public static final int ELEMENT_GEOMETRIC_30 = 8030;
    public static final int ELEMENT_GEOMETRIC_31 = 8031;
    public static final int ELEMENT_GEOMETRIC_32 = 8032;
    public static final int ELEMENT_GEOMETRIC_33 = 8033;
    public static final int ELEMENT_GEOMETRIC_34 = 8034;
    public static final int ELEMENT_GEOMETRIC_35 = 8035;
    /**
     * Arrow members, 9001 to 9040, the largest group; with its group code the arrow list has 41
     * entries.
     */
    public static final int ELEMENT_ARROW_1 = 9001;
    public static final int ELEMENT_ARROW_2 = 9002;
    public static final int ELEMENT_ARROW_3 = 9003;
    public static final int ELEMENT_ARROW_4 = 9004;
    public static final int ELEMENT_ARROW_5 = 9005;
    public static final int ELEMENT_ARROW_6 = 9006;
    public static final int ELEMENT_ARROW_7 = 9007;
    public static final int ELEMENT_ARROW_8 = 9008;
    public static final int ELEMENT_ARROW_9 = 9009;
    public static final int ELEMENT_ARROW_10 = 9010;
    public static final int ELEMENT_ARROW_11 = 9011;
    public static final int ELEMENT_ARROW_12 = 9012;
    public static final int ELEMENT_ARROW_13 = 9013;
    public static final int ELEMENT_ARROW_14 = 9014;
    public static final int ELEMENT_ARROW_15 = 9015;
    public static final int ELEMENT_ARROW_16 = 9016;
    public static final int ELEMENT_ARROW_17 = 9017;
    public static final int ELEMENT_ARROW_18 = 9018;
    public static final int ELEMENT_ARROW_19 = 9019;
    public static final int ELEMENT_ARROW_20 = 9020;
    public static final int ELEMENT_ARROW_21 = 9021;
    public static final int ELEMENT_ARROW_22 = 9022;
    public static final int ELEMENT_ARROW_23 = 9023;
    public static final int ELEMENT_ARROW_24 = 9024;
    public static final int ELEMENT_ARROW_25 = 9025;
    public static final int ELEMENT_ARROW_26 = 9026;
    public static final int ELEMENT_ARROW_27 = 9027;
    public static final int ELEMENT_ARROW_28 = 9028;
    public static final int ELEMENT_ARROW_29 = 9029;
    public static final int ELEMENT_ARROW_30 = 9030;
    public static final int ELEMENT_ARROW_31 = 9031;
    public static final int ELEMENT_ARROW_32 = 9032;
    public static final int ELEMENT_ARROW_33 = 9033;
    public static final int ELEMENT_ARROW_34 = 9034;
    public static final int ELEMENT_ARROW_35 = 9035;
    public static final int ELEMENT_ARROW_36 = 9036;
    public static final int ELEMENT_ARROW_37 = 9037;
    public static final int ELEMENT_ARROW_38 = 9038;
    public static final int ELEMENT_ARROW_39 = 9039;
    public static final int ELEMENT_ARROW_40 = 9040;
    /**
     * Other members, 10001 to 10030. These codes have five digits, but 10017 / 1000 = 10 still
     * gives the group 10000, so the thousands rule holds.
     */
    public static final int ELEMENT_OTHER_1 = 10001;
    public static final int ELEMENT_OTHER_2 = 10002;
    public static final int ELEMENT_OTHER_3 = 10003;
    public static final int ELEMENT_OTHER_4 = 10004;
    public static final int ELEMENT_OTHER_5 = 10005;
    public static final int ELEMENT_OTHER_6 = 10006;
    public static final int ELEMENT_OTHER_7 = 10007;
    public static final int ELEMENT_OTHER_8 = 10008;
    public static final int ELEMENT_OTHER_9 = 10009;
    public static final int ELEMENT_OTHER_10 = 10010;
    public static final int ELEMENT_OTHER_11 = 10011;
    public static final int ELEMENT_OTHER_12 = 10012;
    public static final int ELEMENT_OTHER_13 = 10013;
    public static final int ELEMENT_OTHER_14 = 10014;
    public static final int ELEMENT_OTHER_15 = 10015;
    public static final int ELEMENT_OTHER_16 = 10016;
    public static final int ELEMENT_OTHER_17 = 10017;
    public static final int ELEMENT_OTHER_18 = 10018;
    public static final int ELEMENT_OTHER_19 = 10019;
    public static final int ELEMENT_OTHER_20 = 10020;
    public static final int ELEMENT_OTHER_21 = 10021;
    public static final int ELEMENT_OTHER_22 = 10022;
    public static final int ELEMENT_OTHER_23 = 10023;
    public static final int ELEMENT_OTHER_24 = 10024;
    public static final int ELEMENT_OTHER_25 = 10025;
    public static final int ELEMENT_OTHER_26 = 10026;
    public static final int ELEMENT_OTHER_27 = 10027;
    public static final int ELEMENT_OTHER_28 = 10028;
    public static final int ELEMENT_OTHER_29 = 10029;
    public static final int ELEMENT_OTHER_30 = 10030;
    /**
     * Only two line members, 11001 and 11002; both also appear in each of the mixed element lists.
     */
    public static final int ELEMENT_LINE_1 = 11001;
    public static final int ELEMENT_LINE_2 = 11002;
    public static final int CHILD = 1;
    /**
     * DEFAULT_COUNT_FOR_SHOW_AD is one below the repeat count, 20 - 1 = 19, so a counter that
     * starts at the default reaches 20 after one increment.
     */
    public static final int COUNT_REPEAT_FOR_SHOW_AD = 20;
    public static final int DEFAULT_COUNT_FOR_SHOW_AD = COUNT_REPEAT_FOR_SHOW_AD - 1;
    public static final String YEAR = "year";
    public static final String CLOSE_AD = "close_ad";

    /**
     * A complete https address with scheme and query, so it can be passed on as it is, without
     * being built from parts.
     */
    public static final String URL_APP_MARKET_WEB =
            "https://play.google.com/store/apps/details?id=com.obviren.postermaker";
    /**
     * Word background codes run from 0 to 10 with no gaps, but getBgList does not list them in
     * numeric order; see its WORD branch.
     */
    public static final int WORD_BG_NONE = 0;
    public static final int WORD_BG_RECT = 1;
    public static final int WORD_BG_ROUND_RECT_1 = 2;
    public static final int WORD_BG_ROUND_RECT_2 = 3;
    public static final int WORD_BG_RIBBON_1 = 4;
    public static final int WORD_BG_RIBBON_2 = 5;
    public static final int WORD_BG_RIBBON_3 = 6;
    public static final int WORD_BG_RIBBON_4 = 7;
    public static final int WORD_BG_RIBBON_5 = 8;
    public static final int WORD_BG_RIBBON_6 = 9;
    public static final int WORD_BG_CIRCLE = 10;
    /**
     * One more than the highest word background code (10 + 1 = 11), which is also the size of
     * getBgList's WORD list.
     */
    public static final int WORD_BG_COUNT = 11;
    /**
     * The four arrays are blank finals: the static block below must assign each one exactly once,
     * and the compiler rejects the class if one is missed or assigned twice.
     */
    public static final String[] COLORS;
    public static final String[] TEST_DEVICES;
    /**
     * Each is a table of five two-int rows, filled in the static block.
     */
    public static final int[][] min_text_size_arr;
    public static final int[][] margin_arr;

    /**
     * Builds a new list of option codes for a selector or group code, in the order they are
     * offered. WORD, ELEMENT_GROUP, ELEMENT, ELEMENT_TOP, ELEMENT_BOTTOM, POSTER_BORDER and
     * POSTER_BG_TEXTURE select fixed menus, and an element group code returns that group's own
     * code followed by its members. Any other value, including a single member code such as 1001,
     * matches no branch and gives an empty list, never null.
     */
    public static List<Integer> getBgList(int type) {
        // A new list on each call, so a caller may add, remove or reorder entries without
        // affecting later calls.
        List<Integer> bgs = new ArrayList<>();
        // The WORD branch adds eleven entries, matching WORD_BG_COUNT.
        if (type == WORD) {
            bgs.add(WORD_BG_NONE);
            bgs.add(WORD_BG_RECT);
            bgs.add(WORD_BG_ROUND_RECT_1);
            bgs.add(WORD_BG_ROUND_RECT_2);
            // WORD_BG_CIRCLE (10) is placed fifth, before the ribbons, so from here on positions
            // and codes differ: position 4 holds code 10, and position 5 holds WORD_BG_RIBBON_1,
            // code 4. Callers must read the code from the list and never treat a position as a
            // code.
            bgs.add(WORD_BG_CIRCLE);
            bgs.add(WORD_BG_RIBBON_1);
            bgs.add(WORD_BG_RIBBON_2);
            bgs.add(WORD_BG_RIBBON_3);
            bgs.add(WORD_BG_RIBBON_4);
            bgs.add(WORD_BG_RIBBON_5);
            bgs.add(WORD_BG_RIBBON_6);
        } else if (type == ELEMENT_GROUP) {
            // One entry per group code, eleven in ascending order from 1000 to 11000. Of the
            // selector menus, only this one contains the moon, love, arrow and other group codes.
            bgs.add(ELEMENT_GROUP_FLOWER);
            bgs.add(ELEMENT_GROUP_CROWN);
            bgs.add(ELEMENT_GROUP_SUN);
            bgs.add(ELEMENT_GROUP_MOON);
            bgs.add(ELEMENT_GROUP_FLASH);
            bgs.add(ELEMENT_GROUP_STAR);
            bgs.add(ELEMENT_GROUP_LOVE);
            bgs.add(ELEMENT_GROUP_GEOMETRIC);
            bgs.add(ELEMENT_GROUP_ARROW);
            bgs.add(ELEMENT_GROUP_OTHER);
            bgs.add(ELEMENT_GROUP_LINE);
        } else if (type == ELEMENT) {
            // Sixteen entries that mix seven group codes with nine single member codes. An entry
            // where code % 1000 == 0, such as 8000, is a group, and passing it back in returns
            // that group's full list; an entry such as 8001 is one member, and passing it back
            // returns an empty list.
            bgs.add(ELEMENT_GROUP_FLOWER);
            bgs.add(ELEMENT_GROUP_CROWN);
            bgs.add(ELEMENT_CROWN_2);
            bgs.add(ELEMENT_CROWN_3);
            bgs.add(ELEMENT_GROUP_GEOMETRIC);
            bgs.add(ELEMENT_GEOMETRIC_1);
            bgs.add(ELEMENT_GEOMETRIC_2);
            bgs.add(ELEMENT_GROUP_SUN);
            bgs.add(ELEMENT_GEOMETRIC_3);
            bgs.add(ELEMENT_GROUP_STAR);
            bgs.add(ELEMENT_GROUP_FLASH);
            bgs.add(ELEMENT_FLASH_2);
            bgs.add(ELEMENT_GEOMETRIC_4);
            bgs.add(ELEMENT_GROUP_LINE);
            bgs.add(ELEMENT_LINE_1);
            bgs.add(ELEMENT_LINE_2);
        } else if (type == ELEMENT_BOTTOM) {
            // Eight entries: the GEOMETRIC and LINE groups plus six members, all taken from the
            // ELEMENT list and kept in the same relative order.
            bgs.add(ELEMENT_GROUP_GEOMETRIC);
            bgs.add(ELEMENT_GEOMETRIC_1);
            bgs.add(ELEMENT_GEOMETRIC_2);
            bgs.add(ELEMENT_FLASH_2);
            bgs.add(ELEMENT_GEOMETRIC_4);
            bgs.add(ELEMENT_GROUP_LINE);
            bgs.add(ELEMENT_LINE_1);
            bgs.add(ELEMENT_LINE_2);
        } else if (type == ELEMENT_TOP) {
            // Identical entries in identical order to the ELEMENT branch; an edit to one of the
            // two branches is not picked up by the other.
            bgs.add(ELEMENT_GROUP_FLOWER);
            bgs.add(ELEMENT_GROUP_CROWN);
            bgs.add(ELEMENT_CROWN_2);
            bgs.add(ELEMENT_CROWN_3);
            bgs.add(ELEMENT_GROUP_GEOMETRIC);
            bgs.add(ELEMENT_GEOMETRIC_1);
            bgs.add(ELEMENT_GEOMETRIC_2);
            bgs.add(ELEMENT_GROUP_SUN);
            bgs.add(ELEMENT_GEOMETRIC_3);
            bgs.add(ELEMENT_GROUP_STAR);
            bgs.add(ELEMENT_GROUP_FLASH);
            bgs.add(ELEMENT_FLASH_2);
            bgs.add(ELEMENT_GEOMETRIC_4);
            bgs.add(ELEMENT_GROUP_LINE);
            bgs.add(ELEMENT_LINE_1);
            bgs.add(ELEMENT_LINE_2);
        } else if (type == ELEMENT_GROUP_FLOWER) {
            // From here on, each group branch starts with the group's own code and then lists its
            // members in ascending order, so the list size is the member count plus one; the 20
            // flowers give 21 entries.
            bgs.add(ELEMENT_GROUP_FLOWER);
            bgs.add(ELEMENT_FLOWER_1);
            bgs.add(ELEMENT_FLOWER_2);
            bgs.add(ELEMENT_FLOWER_3);
            bgs.add(ELEMENT_FLOWER_4);
            bgs.add(ELEMENT_FLOWER_5);
            bgs.add(ELEMENT_FLOWER_6);
            bgs.add(ELEMENT_FLOWER_7);
            bgs.add(ELEMENT_FLOWER_8);
            bgs.add(ELEMENT_FLOWER_9);
            bgs.add(ELEMENT_FLOWER_10);
            bgs.add(ELEMENT_FLOWER_11);
            bgs.add(ELEMENT_FLOWER_12);
            bgs.add(ELEMENT_FLOWER_13);
            bgs.add(ELEMENT_FLOWER_14);
            bgs.add(ELEMENT_FLOWER_15);
            bgs.add(ELEMENT_FLOWER_16);
            bgs.add(ELEMENT_FLOWER_17);
            bgs.add(ELEMENT_FLOWER_18);
            bgs.add(ELEMENT_FLOWER_19);
            bgs.add(ELEMENT_FLOWER_20);
        } else if (type == ELEMENT_GROUP_CROWN) {
            bgs.add(ELEMENT_GROUP_CROWN);
            bgs.add(ELEMENT_CROWN_1);
            bgs.add(ELEMENT_CROWN_2);
            bgs.add(ELEMENT_CROWN_3);
            bgs.add(ELEMENT_CROWN_4);
            bgs.add(ELEMENT_CROWN_5);
            bgs.add(ELEMENT_CROWN_6);
            bgs.add(ELEMENT_CROWN_7);
            bgs.add(ELEMENT_CROWN_8);
            bgs.add(ELEMENT_CROWN_9);
            bgs.add(ELEMENT_CROWN_10);
            bgs.add(ELEMENT_CROWN_11);
            bgs.add(ELEMENT_CROWN_12);
            bgs.add(ELEMENT_CROWN_13);
            bgs.add(ELEMENT_CROWN_14);
            bgs.add(ELEMENT_CROWN_15);
            bgs.add(ELEMENT_CROWN_16);
            bgs.add(ELEMENT_CROWN_17);
            bgs.add(ELEMENT_CROWN_18);
            bgs.add(ELEMENT_CROWN_19);
            bgs.add(ELEMENT_CROWN_20);
        } else if (type == ELEMENT_GROUP_SUN) {
            // Twenty entries: the group code and 19 suns.
            bgs.add(ELEMENT_GROUP_SUN);
            bgs.add(ELEMENT_SUN_1);
            bgs.add(ELEMENT_SUN_2);
            bgs.add(ELEMENT_SUN_3);
            bgs.add(ELEMENT_SUN_4);
            bgs.add(ELEMENT_SUN_5);
            bgs.add(ELEMENT_SUN_6);
            bgs.add(ELEMENT_SUN_7);
            bgs.add(ELEMENT_SUN_8);
            bgs.add(ELEMENT_SUN_9);
            bgs.add(ELEMENT_SUN_10);
            bgs.add(ELEMENT_SUN_11);
            bgs.add(ELEMENT_SUN_12);
            bgs.add(ELEMENT_SUN_13);
            bgs.add(ELEMENT_SUN_14);
            bgs.add(ELEMENT_SUN_15);
            bgs.add(ELEMENT_SUN_16);
            bgs.add(ELEMENT_SUN_17);
            bgs.add(ELEMENT_SUN_18);
            bgs.add(ELEMENT_SUN_19);
        } else if (type == ELEMENT_GROUP_MOON) {
            // Thirteen entries: the group code and 12 moons.
            bgs.add(ELEMENT_GROUP_MOON);
            bgs.add(ELEMENT_MOON_1);
            bgs.add(ELEMENT_MOON_2);
            bgs.add(ELEMENT_MOON_3);
            bgs.add(ELEMENT_MOON_4);
            bgs.add(ELEMENT_MOON_5);
            bgs.add(ELEMENT_MOON_6);
            bgs.add(ELEMENT_MOON_7);
            bgs.add(ELEMENT_MOON_8);
            bgs.add(ELEMENT_MOON_9);
            bgs.add(ELEMENT_MOON_10);
            bgs.add(ELEMENT_MOON_11);
            bgs.add(ELEMENT_MOON_12);
        } else if (type == ELEMENT_GROUP_FLASH) {
            bgs.add(ELEMENT_GROUP_FLASH);
            bgs.add(ELEMENT_FLASH_1);
            bgs.add(ELEMENT_FLASH_2);
            bgs.add(ELEMENT_FLASH_3);
            bgs.add(ELEMENT_FLASH_4);
            bgs.add(ELEMENT_FLASH_5);
            bgs.add(ELEMENT_FLASH_6);
            bgs.add(ELEMENT_FLASH_7);
            bgs.add(ELEMENT_FLASH_8);
            bgs.add(ELEMENT_FLASH_9);
            bgs.add(ELEMENT_FLASH_10);
        } else if (type == ELEMENT_GROUP_STAR) {
            // Forty entries: the group code and 39 stars.
            bgs.add(ELEMENT_GROUP_STAR);
            bgs.add(ELEMENT_STAR_1);
            bgs.add(ELEMENT_STAR_2);
            bgs.add(ELEMENT_STAR_3);
            bgs.add(ELEMENT_STAR_4);
            bgs.add(ELEMENT_STAR_5);
            bgs.add(ELEMENT_STAR_6);
            bgs.add(ELEMENT_STAR_7);
            bgs.add(ELEMENT_STAR_8);
            bgs.add(ELEMENT_STAR_9);
            bgs.add(ELEMENT_STAR_10);
            bgs.add(ELEMENT_STAR_11);
            bgs.add(ELEMENT_STAR_12);
            bgs.add(ELEMENT_STAR_13);
            bgs.add(ELEMENT_STAR_14);
            bgs.add(ELEMENT_STAR_15);
            bgs.add(ELEMENT_STAR_16);
            bgs.add(ELEMENT_STAR_17);
            bgs.add(ELEMENT_STAR_18);
            bgs.add(ELEMENT_STAR_19);
            bgs.add(ELEMENT_STAR_20);
            bgs.add(ELEMENT_STAR_21);
            bgs.add(ELEMENT_STAR_22);
            bgs.add(ELEMENT_STAR_23);
            bgs.add(ELEMENT_STAR_24);
            bgs.add(ELEMENT_STAR_25);
            bgs.add(ELEMENT_STAR_26);
            bgs.add(ELEMENT_STAR_27);
            bgs.add(ELEMENT_STAR_28);
            bgs.add(ELEMENT_STAR_29);
            bgs.add(ELEMENT_STAR_30);
            bgs.add(ELEMENT_STAR_31);
            bgs.add(ELEMENT_STAR_32);
            bgs.add(ELEMENT_STAR_33);
            bgs.add(ELEMENT_STAR_34);
            bgs.add(ELEMENT_STAR_35);
            bgs.add(ELEMENT_STAR_36);
            bgs.add(ELEMENT_STAR_37);
            bgs.add(ELEMENT_STAR_38);
            bgs.add(ELEMENT_STAR_39);
        } else if (type == ELEMENT_GROUP_LOVE) {
            bgs.add(ELEMENT_GROUP_LOVE);
            bgs.add(ELEMENT_LOVE_1);
            bgs.add(ELEMENT_LOVE_2);
            bgs.add(ELEMENT_LOVE_3);
            bgs.add(ELEMENT_LOVE_4);
            bgs.add(ELEMENT_LOVE_5);
            bgs.add(ELEMENT_LOVE_6);
            bgs.add(ELEMENT_LOVE_7);
            bgs.add(ELEMENT_LOVE_8);
            bgs.add(ELEMENT_LOVE_9);
            bgs.add(ELEMENT_LOVE_10);
            bgs.add(ELEMENT_LOVE_11);
            bgs.add(ELEMENT_LOVE_12);
            bgs.add(ELEMENT_LOVE_13);
            bgs.add(ELEMENT_LOVE_14);
            bgs.add(ELEMENT_LOVE_15);
            bgs.add(ELEMENT_LOVE_16);
            bgs.add(ELEMENT_LOVE_17);
            bgs.add(ELEMENT_LOVE_18);
            bgs.add(ELEMENT_LOVE_19);
            bgs.add(ELEMENT_LOVE_20);
            bgs.add(ELEMENT_LOVE_21);
            bgs.add(ELEMENT_LOVE_22);
            bgs.add(ELEMENT_LOVE_23);
            bgs.add(ELEMENT_LOVE_24);
            bgs.add(ELEMENT_LOVE_25);
            bgs.add(ELEMENT_LOVE_26);
            bgs.add(ELEMENT_LOVE_27);
            bgs.add(ELEMENT_LOVE_28);
            bgs.add(ELEMENT_LOVE_29);
            bgs.add(ELEMENT_LOVE_30);
        } else if (type == ELEMENT_GROUP_GEOMETRIC) {
            bgs.add(ELEMENT_GROUP_GEOMETRIC);
            bgs.add(ELEMENT_GEOMETRIC_1);
            bgs.add(ELEMENT_GEOMETRIC_2);
            bgs.add(ELEMENT_GEOMETRIC_3);
            bgs.add(ELEMENT_GEOMETRIC_4);
            bgs.add(ELEMENT_GEOMETRIC_5);
            bgs.add(ELEMENT_GEOMETRIC_6);
            bgs.add(ELEMENT_GEOMETRIC_7);
            bgs.add(ELEMENT_GEOMETRIC_8);
            bgs.add(ELEMENT_GEOMETRIC_9);
            bgs.add(ELEMENT_GEOMETRIC_10);
            bgs.add(ELEMENT_GEOMETRIC_11);
            bgs.add(ELEMENT_GEOMETRIC_12);
            bgs.add(ELEMENT_GEOMETRIC_13);
            bgs.add(ELEMENT_GEOMETRIC_14);
            bgs.add(ELEMENT_GEOMETRIC_15);
            bgs.add(ELEMENT_GEOMETRIC_16);
            bgs.add(ELEMENT_GEOMETRIC_17);
            bgs.add(ELEMENT_GEOMETRIC_18);
            bgs.add(ELEMENT_GEOMETRIC_19);
            bgs.add(ELEMENT_GEOMETRIC_20);
            bgs.add(ELEMENT_GEOMETRIC_21);
            bgs.add(ELEMENT_GEOMETRIC_22);
            bgs.add(ELEMENT_GEOMETRIC_23);
            bgs.add(ELEMENT_GEOMETRIC_24);
            bgs.add(ELEMENT_GEOMETRIC_25);
            bgs.add(ELEMENT_GEOMETRIC_26);
            bgs.add(ELEMENT_GEOMETRIC_27);
            bgs.add(ELEMENT_GEOMETRIC_28);
            bgs.add(ELEMENT_GEOMETRIC_29);
            bgs.add(ELEMENT_GEOMETRIC_30);
            bgs.add(ELEMENT_GEOMETRIC_31);
            bgs.add(ELEMENT_GEOMETRIC_32);
            bgs.add(ELEMENT_GEOMETRIC_33);
            bgs.add(ELEMENT_GEOMETRIC_34);
            bgs.add(ELEMENT_GEOMETRIC_35);
        } else if (type == ELEMENT_GROUP_ARROW) {
            // 41 entries, the longest list this method returns.
            bgs.add(ELEMENT_GROUP_ARROW);
            bgs.add(ELEMENT_ARROW_1);
            bgs.add(ELEMENT_ARROW_2);
            bgs.add(ELEMENT_ARROW_3);
            bgs.add(ELEMENT_ARROW_4);
            bgs.add(ELEMENT_ARROW_5);
            bgs.add(ELEMENT_ARROW_6);
            bgs.add(ELEMENT_ARROW_7);
            bgs.add(ELEMENT_ARROW_8);
            bgs.add(ELEMENT_ARROW_9);
            bgs.add(ELEMENT_ARROW_10);
            bgs.add(ELEMENT_ARROW_11);
            bgs.add(ELEMENT_ARROW_12);
            bgs.add(ELEMENT_ARROW_13);
            bgs.add(ELEMENT_ARROW_14);
            bgs.add(ELEMENT_ARROW_15);
            bgs.add(ELEMENT_ARROW_16);
            bgs.add(ELEMENT_ARROW_17);
            bgs.add(ELEMENT_ARROW_18);
            bgs.add(ELEMENT_ARROW_19);
            bgs.add(ELEMENT_ARROW_20);
            bgs.add(ELEMENT_ARROW_21);
            bgs.add(ELEMENT_ARROW_22);
            bgs.add(ELEMENT_ARROW_23);
            bgs.add(ELEMENT_ARROW_24);
            bgs.add(ELEMENT_ARROW_25);
            bgs.add(ELEMENT_ARROW_26);
            bgs.add(ELEMENT_ARROW_27);
            bgs.add(ELEMENT_ARROW_28);
            bgs.add(ELEMENT_ARROW_29);
            bgs.add(ELEMENT_ARROW_30);
            bgs.add(ELEMENT_ARROW_31);
            bgs.add(ELEMENT_ARROW_32);
            bgs.add(ELEMENT_ARROW_33);
            bgs.add(ELEMENT_ARROW_34);
            bgs.add(ELEMENT_ARROW_35);
            bgs.add(ELEMENT_ARROW_36);
            bgs.add(ELEMENT_ARROW_37);
            bgs.add(ELEMENT_ARROW_38);
            bgs.add(ELEMENT_ARROW_39);
            bgs.add(ELEMENT_ARROW_40);
        } else if (type == ELEMENT_GROUP_OTHER) {
            bgs.add(ELEMENT_GROUP_OTHER);
            bgs.add(ELEMENT_OTHER_1);
            bgs.add(ELEMENT_OTHER_2);
            bgs.add(ELEMENT_OTHER_3);
            bgs.add(ELEMENT_OTHER_4);
            bgs.add(ELEMENT_OTHER_5);
            bgs.add(ELEMENT_OTHER_6);
            bgs.add(ELEMENT_OTHER_7);
            bgs.add(ELEMENT_OTHER_8);
            bgs.add(ELEMENT_OTHER_9);
            bgs.add(ELEMENT_OTHER_10);
            bgs.add(ELEMENT_OTHER_11);
            bgs.add(ELEMENT_OTHER_12);
            bgs.add(ELEMENT_OTHER_13);
            bgs.add(ELEMENT_OTHER_14);
            bgs.add(ELEMENT_OTHER_15);
            bgs.add(ELEMENT_OTHER_16);
            bgs.add(ELEMENT_OTHER_17);
            bgs.add(ELEMENT_OTHER_18);
            bgs.add(ELEMENT_OTHER_19);
            bgs.add(ELEMENT_OTHER_20);
            bgs.add(ELEMENT_OTHER_21);
            bgs.add(ELEMENT_OTHER_22);
            bgs.add(ELEMENT_OTHER_23);
            bgs.add(ELEMENT_OTHER_24);
            bgs.add(ELEMENT_OTHER_25);
            bgs.add(ELEMENT_OTHER_26);
            bgs.add(ELEMENT_OTHER_27);
            bgs.add(ELEMENT_OTHER_28);
            bgs.add(ELEMENT_OTHER_29);
            bgs.add(ELEMENT_OTHER_30);
        } else if (type == ELEMENT_GROUP_LINE) {
            // Three entries, the shortest group list.
            bgs.add(ELEMENT_GROUP_LINE);
            bgs.add(ELEMENT_LINE_1);
            bgs.add(ELEMENT_LINE_2);
        } else if (type == POSTER_BORDER) {
            // Thirteen border codes in ascending order, so each position equals its code and the
            // size equals POSTER_BORDER_COUNT.
            bgs.add(POSTER_BORDER_NONE);
            bgs.add(POSTER_BORDER_SINGLE_RECT);
            bgs.add(POSTER_BORDER_DOUBLE_RECT);
            bgs.add(POSTER_BORDER_DOUBLE_LINE);
            bgs.add(POSTER_BORDER_ROUND_CORNER);
            bgs.add(POSTER_BORDER_SINGLE_LINE);
            bgs.add(POSTER_BORDER_DASHED);
            bgs.add(POSTER_BORDER_DOTTED);
            bgs.add(POSTER_BORDER_CIRCLES);
            bgs.add(POSTER_BORDER_ARROWS);
            bgs.add(POSTER_BORDER_TRIANGLES);
            bgs.add(POSTER_BORDER_SIX_POINT);
            bgs.add(POSTER_BORDER_RAGGED);
        } else if (type == POSTER_BG_TEXTURE) {
            // Twenty-one texture codes in ascending order, so each position equals its code and
            // the size equals POSTER_BG_TEXTURE_COUNT.
            bgs.add(POSTER_BG_TEXTURE_NONE);
            bgs.add(POSTER_BG_TEXTURE_RADIAL_GRADIENT);
            bgs.add(POSTER_BG_TEXTURE_SPRAY);
            bgs.add(POSTER_BG_TEXTURE_CRUMPLED);
            bgs.add(POSTER_BG_TEXTURE_DIRTY_1);
            bgs.add(POSTER_BG_TEXTURE_DIRTY_2);
            bgs.add(POSTER_BG_TEXTURE_OLD_PAPER);
            bgs.add(POSTER_BG_TEXTURE_GRUNGE_1);
            bgs.add(POSTER_BG_TEXTURE_GRUNGE_2);
            bgs.add(POSTER_BG_TEXTURE_GRUNGE_3);
            bgs.add(POSTER_BG_TEXTURE_STONES);
            bgs.add(POSTER_BG_TEXTURE_BRICKS_1);
            bgs.add(POSTER_BG_TEXTURE_BRICKS_2);
            bgs.add(POSTER_BG_TEXTURE_FIBER);
            bgs.add(POSTER_BG_TEXTURE_ASPHALT);
            bgs.add(POSTER_BG_TEXTURE_CRACKS);
            bgs.add(POSTER_BG_TEXTURE_RAYS);
            bgs.add(POSTER_BG_TEXTURE_BUBBLES);
            bgs.add(POSTER_BG_TEXTURE_POLYGONAL);
            bgs.add(POSTER_BG_TEXTURE_FRACTAL);
            bgs.add(POSTER_BG_TEXTURE_FLOVERS);
        }
        // An unmatched type arrives here with the list still empty.
        return bgs;
    }

    static {
        // Twenty-two colors of six hex digits each, with no leading "#" and no alpha digits, so a
        // parser that expects either needs them added first. The comma before the closing brace is
        // allowed in a Java array initializer and adds no element.
        COLORS = new String[]{"FFFFFF", "000000", "FF0000", "F44336", "E91E63",
                "9C27B0", "673AB7", "3F51B5", "2196F3", "03A9F4",
                "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39",
                "FFEB3B", "FFC107", "FF9800", "FF5722", "795548",
                "607D8B", "9E9E9E",};
        // Five entries, each 32 upper-case hex characters.
        TEST_DEVICES = new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "63EE2402349C56BA9CA6850B1EFA8B06",
                "7F77B8EAFD5EE8B100A7E3E205A85F4C", "1B2D14496E97D365F9FF413F68826269",
                "621804A43954482FC8323E0E738CEC40"};
        // Each row is one lower than the one before in both columns, and the first column is 5
        // above the second, from 25 and 20 down to 21 and 16. Valid row indexes are 0 to 4; index
        // 5 throws ArrayIndexOutOfBoundsException.
        min_text_size_arr = new int[][]{{25, 20}, {24, 19}, {23, 18}, {22, 17}, {21, 16},};
        // The same five-row shape, falling by 1 per row, with the first column 3 above the second,
        // from 10 and 7 down to 6 and 3.
        margin_arr = new int[][]{{10, 7}, {9, 6}, {8, 5}, {7, 4}, {6, 3},};
    }

    /**
     * Pairs of {find, replacement}, meant to be applied in array order. "\n\n" must come before
     * "\n". Otherwise every newline would become a space first and the double-newline pair would
     * never match. Both quote characters are removed entirely. Double spaces collapse last, so
     * none that a removed quote or a newline leaves makes an empty word.
     */
    public static final CharSequence[][] replace_chars = {{"\"", ""}, {"'", ""},
            {"\n\n", "\n"}, {"\n", " "}, {"  ", " "}};
    /**
     * Six {opening, closing} pairs. Four pairs use the same character on both sides, but the
     * guillemets (U+00AB and U+00BB) and the < > pair use different opening and closing
     * characters, so code that pairs them must read both columns rather than assume they match.
     */
    public static final String[][] apostrof_arr = {{"~", "~"}, {"\"", "\""},
            {"\u00AB", "\u00BB"}, {"'", "'"},
            {"*", "*"}, {"<", ">"}};
}
