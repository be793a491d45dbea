/*
 * Hosts the poster editor: it builds an ImageCreator canvas, fills it with words taken from stored
 * preferences, and drives a tool panel whose buttons change with the kind of object selected on
 * the canvas. Edits arrive in two ways. Panel taps go through onClick and setTool, which inflate
 * one tool view into frameTool. Broadcast actions received while the fragment is resumed call
 * setters that forward values to imageCreator. The colour tools share rcvColorTint and
 * adapterColorTint, so setColor only works after a colour tool has been opened. Sharing compresses
 * the poster to JPEG on a background task and opens SaveActivity with the file path.
 */
package com.obviren.postermaker.fragment;

import android.Manifest.permission;
import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.activity.SaveActivity;
import com.obviren.postermaker.adapter.AdapterColor;
import com.obviren.postermaker.adapter.AdapterElementBgType;
import com.obviren.postermaker.adapter.AdapterFont;
import com.obviren.postermaker.adapter.AdapterPosterBgTexture;
import com.obviren.postermaker.adapter.AdapterPosterBorderType;
import com.obviren.postermaker.adapter.AdapterWordBgType;
import com.obviren.postermaker.item.BgItem;
import com.obviren.postermaker.item.ColorItem;
import com.obviren.postermaker.item.FontItem;
import com.obviren.postermaker.object.TextItem;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.view.ImageCreator;
import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.widget.Slider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FragmentDrawPoster extends Fragment implements View.OnClickListener {

    /**
     * Runs the delayed first generatePoster call from onViewCreated; onPause clears it so a
     * pending run cannot fire while paused.
     */
    private final Handler handlerGeneratePoster = new Handler();
    /**
     * Created anew in onViewCreated and added to rl_content, so it is null until the view exists;
     * onPause and every tool read it.
     */
    public ImageCreator imageCreator;
    private ImageView ivTextColor, ivColor_1, ivColor_2, ivBorder;
    private LinearLayout llToolPanel, llText, llTextColor, llTextFont, llTextShadow,
            llSize, llWordType, llBorderType, llElementType, llBgTexture, llColor_1, llColor_2, llBorder, llDelete,
            llClose;
    private TextView tvColor_1;
    private FrameLayout frameTool;
    private HorizontalScrollView hsvTool;
    private BroadcastReceiver receiver;
    /**
     * text_random picks between getRandomTextItems and getBreakTextItems in generatePoster.
     * toolPanelShow records whether the panel was last shown or hidden, so "show_settings" can
     * toggle it.
     */
    private boolean text_random = true, toolPanelShow = false;
    /**
     * Both tint fields point at the tint row of the most recently opened colour, shadow or border
     * tool; setColor writes into whichever row that is.
     */
    private RecyclerView rcvElementType, rcvColorTint;
    private AdapterColor adapterColorTint;
    private AdapterElementBgType adapterElementType;
    private Slider sliderAlpha, sliderRed, sliderGreen, sliderBlue;
    /**
     * tool holds the constant of the open tool, with -1 meaning none is open; setTool compares
     * against it to toggle. theme_id is passed unchanged to imageCreator.generatePoster.
     */
    private int theme_id = -1, tool = -1;
    /**
     * Static so that the static nested save tasks can reach the activity; it is assigned only in
     * onAttach, and only when the host is a MainActivity.
     */
    private static MainActivity mainActivity;

    public FragmentDrawPoster() {

    }

    /**
     * Arguments go into a Bundle rather than fields so they survive re-creation; onCreate reads
     * both keys back.
     */
    public static FragmentDrawPoster newInstance(boolean random, int theme_id) {
        FragmentDrawPoster myFragment = new FragmentDrawPoster();

        Bundle args = new Bundle();
        args.putBoolean("theme_random", random);
        args.putInt("theme_id", theme_id);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a retained instance, fields such as text_random, theme_id and tool outlive
        // configuration changes, while views are still rebuilt in onViewCreated. getArguments() is
        // only non-null when the fragment was built through newInstance.
        setRetainInstance(true);
        text_random = getArguments().getBoolean("theme_random");
        theme_id = getArguments().getInt("theme_id");
    }

    @Override
    public void onResume() {
        super.onResume();

        //================================ init BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("show_settings");
        intentFilter.addAction("update_settings");
        intentFilter.addAction("hide_settings");
        intentFilter.addAction("set_word_text_color");
        intentFilter.addAction("set_word_text_color_tint");
        intentFilter.addAction("set_word_shadow_color");
        intentFilter.addAction("set_word_shadow_color_tint");
        intentFilter.addAction("set_element_bg_color");
        intentFilter.addAction("set_element_bg_color_tint");
        intentFilter.addAction("set_element_border_color");
        intentFilter.addAction("set_element_border_color_tint");
        intentFilter.addAction("set_poster_border_color_1");
        intentFilter.addAction("set_poster_border_color_tint_1");
        intentFilter.addAction("set_poster_border_color_2");
        intentFilter.addAction("set_poster_border_color_tint_2");
        intentFilter.addAction("set_poster_bg_color");
        intentFilter.addAction("set_poster_bg_color_tint");
        intentFilter.addAction("set_font");
        intentFilter.addAction("set_word_bg_type");
        intentFilter.addAction("set_element_group");
        intentFilter.addAction("set_element_type");
        intentFilter.addAction("set_poster_border_type");
        intentFilter.addAction("set_poster_bg_texture");

        // Plain colour actions go through setColor, which also rebuilds the tint row from the new
        // base colour; the "_tint" actions apply the colour directly and leave the row as it is.
        // Integer extras default to 0 when missing, and "set_word_bg_type" and "set_element_type"
        // both end in setBgType.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "show_settings" toggles the panel, while "update_settings" always calls
                // showToolPanel, which repopulates the buttons and swatches for the current
                // selection even if the panel is already up.
                if (intent.getAction().equals("show_settings")) {
                    if (!toolPanelShow) {
                        showToolPanel();
                    } else {
                        hideToolPanel(500);
                    }
                } else if (intent.getAction().equals("update_settings")) {
                    showToolPanel();
                } else if (intent.getAction().equals("hide_settings")) {
                    hideToolPanel(500);
                } else if (intent.getAction().equals("set_word_text_color")) {
                    setColor(Constants.WORD_TEXT_COLOR, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_word_text_color_tint")) {
                    setWordTextColorTint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_word_shadow_color")) {
                    setColor(Constants.WORD_SHADOW_COLOR, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_word_shadow_color_tint")) {
                    setWordShadowColorTint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_element_bg_color")) {
                    setColor(Constants.ELEMENT_BG_COLOR, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_element_bg_color_tint")) {
                    setElementBgColorTint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_element_border_color")) {
                    // The element border action uses the WORD_BORDER_COLOR mode, which
                    // setColorTint sends to setElementBorderColorTint.
                    setColor(Constants.WORD_BORDER_COLOR, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_element_border_color_tint")) {
                    setElementBorderColorTint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_border_color_1")) {
                    setColor(Constants.POSTER_BORDER_COLOR_1, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_border_color_tint_1")) {
                    setPosterBorderColor1Tint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_border_color_2")) {
                    setColor(Constants.POSTER_BORDER_COLOR_2, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_border_color_tint_2")) {
                    setPosterBorderColor2Tint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_bg_color")) {
                    setColor(Constants.POSTER_BG_COLOR, intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_poster_bg_color_tint")) {
                    setPosterBgColorTint(intent.getStringExtra("color"));
                } else if (intent.getAction().equals("set_font")) {
                    setTextFont(intent.getStringExtra("font"));
                } else if (intent.getAction().equals("set_word_bg_type")) {
                    setBgType(intent.getIntExtra("bg_type", 0));
                } else if (intent.getAction().equals("set_element_group")) {
                    setElementBgGroup(intent.getIntExtra("bg_type", 0));
                } else if (intent.getAction().equals("set_element_type")) {
                    setBgType(intent.getIntExtra("bg_type", 0));
                } else if (intent.getAction().equals("set_poster_border_type")) {
                    setPosterBorderType(intent.getIntExtra("border_type", 0));
                } else if (intent.getAction().equals("set_poster_bg_texture")) {
                    setPosterBgTexture(intent.getIntExtra("bg_type", 0));
                }
            }
        };

        // Registered on the activity as not exported, so only broadcasts from inside the app are
        // delivered. Registering here and unregistering in onPause keeps exactly one registration
        // while resumed.
        ContextCompat.registerReceiver(mainActivity, receiver, new IntentFilter(intentFilter), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Waits for a layout pass so llToolPanel.getHeight() is known; hideToolPanel(0) then moves
        // the panel down by that height at once. The listener removes itself after its first call,
        // so this runs once per resume.
        llToolPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //noinspection deprecation
            @Override
            public void onGlobalLayout() {
                hideToolPanel(0);

                // removeOnGlobalLayoutListener exists from JELLY_BEAN on; earlier levels only have
                // the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    llToolPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    llToolPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        mainActivity.unregisterReceiver(receiver);

        // Passing null removes every pending callback and message, both the delayed generatePoster
        // run and anything queued on imageCreator's own handler.
        handlerGeneratePoster.removeCallbacksAndMessages(null);
        imageCreator.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host is not a MainActivity the static field keeps its previous value, and every
        // later use of mainActivity depends on it.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_draw_poster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout rl_content = view.findViewById(R.id.rl_content);

        //===========================================
        llToolPanel = view.findViewById(R.id.ll_tool_panel);

        llText = view.findViewById(R.id.ll_text);
        llTextColor = view.findViewById(R.id.ll_text_color);
        llTextFont = view.findViewById(R.id.ll_text_font);
        llTextShadow = view.findViewById(R.id.ll_text_shadow);
        llSize = view.findViewById(R.id.ll_size);
        llWordType = view.findViewById(R.id.ll_word_type);
        llElementType = view.findViewById(R.id.ll_element_type);
        llBgTexture = view.findViewById(R.id.ll_bg_texture);
        llBorderType = view.findViewById(R.id.ll_border_type);
        llColor_1 = view.findViewById(R.id.ll_color_1);
        llColor_2 = view.findViewById(R.id.ll_color_2);
        llBorder = view.findViewById(R.id.ll_border);
        llDelete = view.findViewById(R.id.ll_delete);
        llClose = view.findViewById(R.id.ll_close);

        tvColor_1 = view.findViewById(R.id.tv_color_1);

        ivTextColor = view.findViewById(R.id.iv_text_color);
        ivColor_1 = view.findViewById(R.id.iv_color_1);
        ivColor_2 = view.findViewById(R.id.iv_color_2);
        ivBorder = view.findViewById(R.id.iv_border);

        frameTool = view.findViewById(R.id.frame_tool);
        hsvTool = view.findViewById(R.id.hsv_tool);
        //===========================================

        imageCreator = new ImageCreator(mainActivity);
        // The canvas is added in code rather than in the layout, so each new view gets a fresh
        // ImageCreator while the old one is dropped with its view.
        rl_content.addView(imageCreator);

        hsvTool.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollX = hsvTool.getScrollX();
            }
        });

        // Every panel button shares the fragment's onClick, which tells them apart by view id.
        llText.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextFont.setOnClickListener(this);
        llTextShadow.setOnClickListener(this);
        llSize.setOnClickListener(this);
        llWordType.setOnClickListener(this);
        llElementType.setOnClickListener(this);
        llBgTexture.setOnClickListener(this);
        llBorderType.setOnClickListener(this);
        llColor_1.setOnClickListener(this);
        llColor_2.setOnClickListener(this);
        llBorder.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llClose.setOnClickListener(this);

        // The activity's floating buttons are also routed here, so fab_refresh, fab_share and the
        // two add buttons are handled in this fragment's onClick.
        mainActivity.fabRefresh.setOnClickListener(this);
        mainActivity.fabShare.setOnClickListener(this);
        mainActivity.fabAddWord.setOnClickListener(this);
        mainActivity.fabAddElement.setOnClickListener(this);

        // The first poster is generated 500 ms after the view is created; onPause removes the
        // callback if it has not yet run.
        handlerGeneratePoster.postDelayed(new Runnable() {
            @Override
            public void run() {
                generatePoster();
            }
        }, 500);

        // A saved state means the view is being re-created. The app bar is moved up by its full
        // height and the activity buttons are shown again, each after a layout pass so getHeight()
        // returns a real value.
        if (savedInstanceState != null) {
            mainActivity.appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                //noinspection deprecation
                @Override
                public void onGlobalLayout() {
                    mainActivity.appBar.setTranslationY(-mainActivity.appBar.getHeight());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mainActivity.appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mainActivity.appBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });

            mainActivity.rlBtns.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                //noinspection deprecation
                @Override
                public void onGlobalLayout() {
                    mainActivity.showLLBtns();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mainActivity.rlBtns.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mainActivity.rlBtns.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

    }

    /**
     * Clears any open tool first, then sets which buttons are visible for the selected object and
     * tints the swatch icons with its current colours before sliding the panel to translationY 0.
     * A check value outside the four handled kinds leaves the visibilities as they were. Only the
     * background-texture branch sets llColor_1 visible; the other branches leave it unchanged.
     */
    private void showToolPanel() {
        hideTool();

        toolPanelShow = true;

        int checkObject = imageCreator.getCheckObject();

        if (checkObject == Constants.WORD) {
            llText.setVisibility(View.VISIBLE);
            llTextColor.setVisibility(View.VISIBLE);
            llTextFont.setVisibility(View.VISIBLE);
            llTextShadow.setVisibility(View.VISIBLE);
            llSize.setVisibility(View.VISIBLE);
            llWordType.setVisibility(View.VISIBLE);
            llElementType.setVisibility(View.GONE);
            llBorderType.setVisibility(View.GONE);
            llBgTexture.setVisibility(View.GONE);
            llColor_2.setVisibility(View.GONE);
            llBorder.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);

            // For a word, "colour 1" means the background colour of the word's element, so
            // ivColor_1 shows getCheckElementBgColor and ivBorder shows its border colour.
            tvColor_1.setText(getString(R.string.bg_color));
            ivTextColor.setColorFilter(imageCreator.getCheckWordTextColor());
            ivColor_1.setColorFilter(imageCreator.getCheckElementBgColor());
            ivBorder.setColorFilter(imageCreator.getCheckElementBorderColor());
        } else if (checkObject == Constants.ELEMENT) {
            llText.setVisibility(View.GONE);
            llTextColor.setVisibility(View.GONE);
            llTextFont.setVisibility(View.GONE);
            llTextShadow.setVisibility(View.GONE);
            llSize.setVisibility(View.VISIBLE);
            llWordType.setVisibility(View.GONE);
            llElementType.setVisibility(View.VISIBLE);
            llBgTexture.setVisibility(View.GONE);
            llBorderType.setVisibility(View.GONE);
            llColor_2.setVisibility(View.GONE);
            llBorder.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);

            tvColor_1.setText(getString(R.string.shape_solor));
            ivColor_1.setColorFilter(imageCreator.getCheckElementBgColor());
        } else if (checkObject == Constants.POSTER_BG_TEXTURE) {
            llText.setVisibility(View.GONE);
            llTextColor.setVisibility(View.GONE);
            llTextFont.setVisibility(View.GONE);
            llTextShadow.setVisibility(View.GONE);
            llSize.setVisibility(View.GONE);
            llWordType.setVisibility(View.GONE);
            llElementType.setVisibility(View.GONE);
            llBorderType.setVisibility(View.GONE);
            llBgTexture.setVisibility(View.VISIBLE);
            llColor_1.setVisibility(View.VISIBLE);
            llColor_2.setVisibility(View.GONE);
            llBorder.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);

            ivColor_1.setColorFilter(imageCreator.getPosterBgColor());
            tvColor_1.setText(getString(R.string.color));
        } else if (checkObject == Constants.POSTER_BORDER) {
            llText.setVisibility(View.GONE);
            llTextColor.setVisibility(View.GONE);
            llTextFont.setVisibility(View.GONE);
            llTextShadow.setVisibility(View.GONE);
            llSize.setVisibility(View.VISIBLE);
            llWordType.setVisibility(View.GONE);
            llElementType.setVisibility(View.GONE);
            llBorderType.setVisibility(View.VISIBLE);
            llBgTexture.setVisibility(View.GONE);
            llColor_2.setVisibility(View.VISIBLE);
            llBorder.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);

            tvColor_1.setText(getString(R.string.color_1));
            // Index 0 is the first border colour and index 1 the second, matching
            // POSTER_BORDER_COLOR_1 and _2 in changeColor.
            int[] b_color = imageCreator.getPosterBorderColor();

            ivColor_1.setColorFilter(b_color[0]);
            ivColor_2.setColorFilter(b_color[1]);
        }

        // No duration is set, so the animator's default applies. The activity's buttons start
        // hiding as soon as the slide begins, not when it ends.
        llToolPanel.animate()
                .translationY(0f)
                .setInterpolator(new AccelerateInterpolator(2f))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mainActivity.hideLLBtns(500);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Moves the panel down by its own height. With duration 0 it jumps there, as on resume. On end
     * it clears the open tool and brings back the activity buttons; the add menu is closed with
     * animation straight away.
     */
    private void hideToolPanel(int duration) {
        toolPanelShow = false;
        mainActivity.fabAdd.close(true);

        llToolPanel.animate()
                .translationY(llToolPanel.getHeight())
                .setInterpolator(new AccelerateInterpolator(2f))
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideTool();
                        mainActivity.showLLBtns();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Resetting tool to -1 lets the next setTool call open any tool, including the one that was
     * just closed.
     */
    private void hideTool() {
        frameTool.removeAllViews();
        tool = -1;
    }

    @Override
    public void onClick(View v) {
        // Each button passes its tool constant and the button's on-screen x, taken from
        // getViewLocation.
        switch (v.getId()) {
            case R.id.ll_text:
                setTool(Constants.CHANGE_TEXT, getViewLocation(llText).x);
                break;
            case R.id.ll_text_color:
                setTool(Constants.CHANGE_TEXT_COLOR, getViewLocation(llTextColor).x);
                break;
            case R.id.ll_text_font:
                setTool(Constants.CHANGE_TEXT_FONT, getViewLocation(llTextFont).x);
                break;
            case R.id.ll_text_shadow:
                setTool(Constants.CHANGE_TEXT_SHADOW, getViewLocation(llTextShadow).x);
                break;
            case R.id.ll_size:
                setTool(Constants.CHANGE_SIZE, getViewLocation(llSize).x);
                break;
            case R.id.ll_word_type:
                setTool(Constants.CHANGE_WORD_TYPE, getViewLocation(llWordType).x);
                break;
            case R.id.ll_element_type:
                setTool(Constants.CHANGE_ELEMENT_TYPE, getViewLocation(llElementType).x);
                break;
            case R.id.ll_bg_texture:
                setTool(Constants.CHANGE_POSTER_BG_TEXTURE, getViewLocation(llBgTexture).x);
                break;
            case R.id.ll_border_type:
                setTool(Constants.CHANGE_BORDER_TYPE, getViewLocation(llBorderType).x);
                break;
            case R.id.ll_color_1:
                setTool(Constants.CHANGE_COLOR_1, getViewLocation(llColor_1).x);
                break;
            case R.id.ll_color_2:
                setTool(Constants.CHANGE_COLOR_2, getViewLocation(llColor_2).x);
                break;
            case R.id.ll_border:
                setTool(Constants.CHANGE_BORDER, getViewLocation(llBorder).x);
                break;
            case R.id.ll_delete:
                setTool(Constants.DELETE_ELEMENT, getViewLocation(llDelete).x);
                break;
            case R.id.ll_close:
                // Only clears the canvas selection here; the panel itself is not hidden in this
                // branch.
                imageCreator.resetCheck();

                break;
            case R.id.fab_refresh:
                hideToolPanel(500);
                generatePoster();
                break;
            case R.id.fab_share:
                // From TIRAMISU on, sharing proceeds without the storage check. Below that, a
                // missing permission only triggers the request, and this tap saves nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    new SaveImageForShare(mainActivity, imageCreator.poster_bmp).execute();
                } else if (checkNeedsPermission()) {
                    requestStoragePermission();
                } else {
                    new SaveImageForShare(mainActivity, imageCreator.poster_bmp).execute();
                }
                break;
            case R.id.fab_add_word:
                showDialogAddWord();

                // The add menu is closed after each add, whichever entry was picked.
                mainActivity.fabAdd.close(true);
                break;
            case R.id.fab_add_element:
                imageCreator.addElement();

                mainActivity.fabAdd.close(true);
                break;
        }
    }

    /**
     * The input field starts filled with the app name. An empty submission shows a snackbar, and
     * any other text, whitespace included, becomes a new word on the canvas.
     */
    public void showDialogAddWord() {
        new MaterialDialog.Builder(mainActivity)
                .content(R.string.enter_text)
                .theme(Theme.DARK)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .negativeText(R.string.cancel_)
                .input("", getString(R.string.app_name), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String string_add = input.toString();

                        if (string_add.equals("")) {
                            mainActivity.showSnackBar(getString(R.string.not_empty));
                        } else {
                            imageCreator.addWord(string_add);
                        }
                    }
                }).show();
    }

    /**
     * getLocationOnScreen fills a two-element array with screen coordinates, x first, then y.
     */
    private Point getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return new Point(location[0], location[1]);
    }

    /**
     * Pressing the same button twice closes its tool. For example, with tool == CHANGE_SIZE, a
     * second CHANGE_SIZE call runs hideTool, resets tool to -1, and a third call opens the size
     * slider again.
     */
    private void setTool(int tool, int toolX) {
        if (tool == this.tool) {
            hideTool();

            return;
        }

        this.tool = tool;

        switch (tool) {
            case Constants.CHANGE_TEXT:
                changeWordText();
                break;
            case Constants.CHANGE_TEXT_COLOR:
                changeColor(Constants.WORD_TEXT_COLOR);
                break;
            case Constants.CHANGE_TEXT_FONT:
                changeWordTextFont();
                break;
            case Constants.CHANGE_TEXT_SHADOW:
                changeWordTextShadow();
                break;
            case Constants.CHANGE_SIZE:
                changeElementSize();
                break;
            case Constants.CHANGE_WORD_TYPE:
                changeWordBgType();
                break;
            case Constants.CHANGE_ELEMENT_TYPE:
                changeElementBgType();
                break;
            case Constants.CHANGE_BORDER_TYPE:
                changePosterBorderType();
                break;
            case Constants.CHANGE_COLOR_1:
                // What "colour 1" edits depends on the selection: a background texture maps to
                // POSTER_BG_COLOR, a poster border to POSTER_BORDER_COLOR_1, and anything else
                // (word or element) to ELEMENT_BG_COLOR.
                changeColor(imageCreator.getCheckObject() == Constants.POSTER_BG_TEXTURE ? Constants.POSTER_BG_COLOR : imageCreator.getCheckObject() == Constants.POSTER_BORDER ? Constants.POSTER_BORDER_COLOR_1 : Constants.ELEMENT_BG_COLOR);
                break;
            case Constants.CHANGE_COLOR_2:
                changeColor(Constants.POSTER_BORDER_COLOR_2);
                break;
            case Constants.CHANGE_BORDER:
                changeWordBorder();
                break;
            case Constants.DELETE_ELEMENT:
                deleteElement();
                break;
            case Constants.CHANGE_POSTER_BG_TEXTURE:
                changePosterBgTexture();
                break;
        }
    }

    /**
     * The field starts with the selected word's text, and each edit is pushed to the canvas right
     * away. An empty field is ignored, so the word keeps its last non-empty text.
     */
    private void changeWordText() {
        frameTool.removeAllViews();
        // Inflating with frameTool as root attaches the layout and returns frameTool itself, so
        // the findViewById calls that follow search inside the frame.
        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_text, frameTool);

        AppCompatEditText et = view.findViewById(R.id.et);
        et.setText(imageCreator.getCheckWordText());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start1, int count1, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start1, int before, int count1) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();

                if (!string.isEmpty()) {
                    imageCreator.changeWordText(string);
                }
            }
        });
    }

    /**
     * Builds the palette row and a tint row seeded with shades of Constants.COLORS[0]. The tint
     * row and its adapter replace the shared fields, so a later setColor updates this row. mode is
     * captured by the pipette listener.
     */
    private void changeColor(final int mode) {
        frameTool.removeAllViews();
        final View view = mainActivity.getLayoutInflater().inflate(R.layout.change_color, frameTool);

        RecyclerView rcvColor = view.findViewById(R.id.rcv_color);
        rcvColorTint = view.findViewById(R.id.rcv_color_tint);

        MaterialRippleLayout rpPipette = view.findViewById(R.id.rp_pipette);

        rpPipette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom dialog opens on the current colour for this mode. Any mode not
                // listed, such as WORD_SHADOW_COLOR, starts from white.
                showColorCustomChooserDialog(mode, mode == Constants.WORD_TEXT_COLOR ? imageCreator.getCheckWordTextColor() : mode == Constants.ELEMENT_BG_COLOR ? imageCreator.getCheckElementBgColor() : mode == Constants.POSTER_BORDER_COLOR_1 ? imageCreator.getPosterBorderColor()[0] : mode == Constants.POSTER_BORDER_COLOR_2 ? imageCreator.getPosterBorderColor()[1] : mode == Constants.POSTER_BG_COLOR ? imageCreator.getPosterBgColor() : Color.WHITE);
            }
        });

        rcvColor.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColor.setHasFixedSize(true);
        rcvColor.setAdapter(new AdapterColor(mainActivity, getColorList(), mode));

        rcvColorTint.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColorTint.setHasFixedSize(true);
        List<ColorItem> colorItems = getColorTintArray(Constants.COLORS[0]);

        // tint mode is the colour mode plus one
        int tint_mode = mode == Constants.WORD_TEXT_COLOR ? Constants.WORD_TEXT_COLOR_TINT : mode == Constants.ELEMENT_BG_COLOR ? Constants.ELEMENT_BG_COLOR_TINT : mode == Constants.POSTER_BORDER_COLOR_1 ? Constants.POSTER_BORDER_COLOR_TINT_1 : mode == Constants.POSTER_BORDER_COLOR_2 ? Constants.POSTER_BORDER_COLOR_TINT_2 : Constants.POSTER_BG_COLOR_TINT;
        // Any mode not matched by the chain before it, POSTER_BG_COLOR included, gets
        // POSTER_BG_COLOR_TINT.
        adapterColorTint = new AdapterColor(mainActivity, colorItems, tint_mode);
        rcvColorTint.setAdapter(adapterColorTint);
    }

    /**
     * One unselected item per entry of Constants.COLORS, in array order.
     */
    private List<ColorItem> getColorList() {
        List<ColorItem> models = new ArrayList<>();

        for (String color : Constants.COLORS) {
            models.add(new ColorItem(color, false));
        }

        return models;
    }

    /**
     * Splits the starting colour into ARGB, then keeps the four sliders, their labels, the hex
     * field and the preview in step. The sliders are held in fields because the positive callback
     * reads their final values. It then calls setColorTint, which applies the colour without
     * rebuilding any tint row.
     */
    private void showColorCustomChooserDialog(int mode, int color) {
        MaterialDialog dialog = new MaterialDialog.Builder(mainActivity)
                .title(R.string.custom_color)
                .customView(R.layout.custom_color_chooser, false)
                .positiveText(R.string.choose)
                .positiveColor(mainActivity.colorPrimary)
                .negativeColor(mainActivity.colorPrimary)
                .negativeText("Cancle")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Rebuilds an eight-digit AARRGGBB string from the sliders, for example
                        // 255,51,102,153 becomes "ff336699", the form the setters expect behind
                        // "#".
                        String color_hex = getColorHex(sliderAlpha.getValue(), sliderRed.getValue(), sliderGreen.getValue(), sliderBlue.getValue());

                        setColorTint(mode, color_hex);
                    }
                })
                .build();

        final AppCompatEditText etColorHex = (AppCompatEditText) dialog.findViewById(R.id.et_color_hex);
        final FrameLayout frameColor = (FrameLayout) dialog.findViewById(R.id.frame_color);

        sliderAlpha = (Slider) dialog.findViewById(R.id.slider_alpha);
        sliderRed = (Slider) dialog.findViewById(R.id.slider_red);
        sliderGreen = (Slider) dialog.findViewById(R.id.slider_green);
        sliderBlue = (Slider) dialog.findViewById(R.id.slider_blue);

        final TextView tvAlpha = (TextView) dialog.findViewById(R.id.tv_alpha);
        final TextView tvRed = (TextView) dialog.findViewById(R.id.tv_red);
        final TextView tvGreen = (TextView) dialog.findViewById(R.id.tv_green);
        final TextView tvBlue = (TextView) dialog.findViewById(R.id.tv_blue);

        frameColor.setBackgroundColor(color);

        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Integer.toHexString drops leading zeros, so opaque colours give eight digits (0xFF336699
        // gives "ff336699"). The cursor is then moved to the end of the text.
        etColorHex.setText(Integer.toHexString(color));
        etColorHex.setSelection(etColorHex.getText().toString().length());

        // Tapping restores focusability, which slider drags turn off at the hex field, so the user
        // can type again.
        etColorHex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etColorHex.isFocused()) {
                    etColorHex.setFocusableInTouchMode(true);
                    etColorHex.setFocusable(true);

                    etColorHex.setSelection(etColorHex.getText().toString().length());
                }
            }
        });

        etColorHex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only while the field has focus. Slider drags make the field unfocusable
                // before writing to it, so their own text does not come back here as input.
                if (etColorHex.isFocused()) {
                    try {
                        String s = editable.toString();

                        int slider_color = Color.argb(sliderAlpha.getValue(), sliderRed.getValue(), sliderGreen.getValue(), sliderBlue.getValue());

                        int alpha1 = Color.alpha(slider_color);
                        int red1 = Color.red(slider_color);
                        int green1 = Color.green(slider_color);
                        int blue1 = Color.blue(slider_color);

                        // Six digits are read as opaque RGB ("336699" becomes "#FF336699": a255
                        // r51 g102 b153), and eight digits as ARGB. Any other length sets the
                        // sliders back to their current values.
                        if (s.length() == 6) {
                            int color = Color.parseColor("#FF" + s);

                            alpha1 = Color.alpha(color);
                            red1 = Color.red(color);
                            green1 = Color.green(color);
                            blue1 = Color.blue(color);
                        } else if (s.length() == 8) {
                            int color = Color.parseColor("#" + s);

                            alpha1 = Color.alpha(color);
                            red1 = Color.red(color);
                            green1 = Color.green(color);
                            blue1 = Color.blue(color);
                        }

                        // These animated updates fire the position listener with fromUser false,
                        // which refreshes labels and preview but leaves the hex text alone.
                        sliderAlpha.setValue(alpha1, true);
                        sliderRed.setValue(red1, true);
                        sliderGreen.setValue(green1, true);
                        sliderBlue.setValue(blue1, true);
                    } catch (IllegalArgumentException e) {
                    }
                }
            }
        });

        // Set before the listener is attached at the end, so these calls trigger nothing and the
        // labels are filled in by hand below.
        sliderAlpha.setValue(alpha, false);
        sliderRed.setValue(red, false);
        sliderGreen.setValue(green, false);
        sliderBlue.setValue(blue, false);

        tvAlpha.setText(String.valueOf(alpha));
        tvRed.setText(String.valueOf(red));
        tvGreen.setText(String.valueOf(green));
        tvBlue.setText(String.valueOf(blue));

        // One listener serves all four sliders. It updates the label of the slider that moved,
        // recomputes the hex string from all four, writes it to the field only for user drags, and
        // always repaints the preview.
        Slider.OnPositionChangeListener listener = new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                switch (slider.getId()) {
                    case R.id.slider_alpha:
                        tvAlpha.setText(String.valueOf(newValue));
                        break;
                    case R.id.slider_red:
                        tvRed.setText(String.valueOf(newValue));
                        break;
                    case R.id.slider_green:
                        tvGreen.setText(String.valueOf(newValue));
                        break;
                    case R.id.slider_blue:
                        tvBlue.setText(String.valueOf(newValue));
                        break;
                }

                String color_hex = getColorHex(sliderAlpha.getValue(), sliderRed.getValue(), sliderGreen.getValue(), sliderBlue.getValue());

                if (fromUser) {
                    etColorHex.setFocusable(false);
                    etColorHex.setText(color_hex);
                }

                frameColor.setBackgroundColor(Color.parseColor("#" + color_hex));
            }
        };

        sliderAlpha.setOnPositionChangeListener(listener);
        sliderRed.setOnPositionChangeListener(listener);
        sliderGreen.setOnPositionChangeListener(listener);
        sliderBlue.setOnPositionChangeListener(listener);

        dialog.show();
    }

    /**
     * Joins the four channels as two-digit hex in AARRGGBB order. Each value is expected in
     * 0..255; larger values would give three digits and a longer string.
     */
    private String getColorHex(int alpha, int red, int green, int blue) {
        return getHex(Integer.toHexString(alpha)) + getHex(Integer.toHexString(red)) + getHex(Integer.toHexString(green)) + getHex(Integer.toHexString(blue));
    }

    /**
     * Pads single hex digits, so 10 gives "a" and then "0a". Longer strings pass through
     * unchanged.
     */
    private String getHex(String hex) {
        if (hex.length() == 1) {
            hex = "0" + hex;
        }

        return hex;
    }

    /**
     * Shows the tint row and fills it with shades of the chosen base colour before applying that
     * colour. It needs rcvColorTint and adapterColorTint from an opened colour, shadow or border
     * tool.
     */
    private void setColor(int mode, String color_hex) {
        rcvColorTint.setVisibility(View.VISIBLE);

        adapterColorTint.updateColors(getColorTintArray(color_hex));

        setColorTint(mode, color_hex);
    }

    /**
     * Sends the hex string to the setter for the given target. A mode without a case, such as a
     * _TINT constant, does nothing.
     */
    private void setColorTint(int tint, String color_hex) {
        switch (tint) {
            case Constants.WORD_TEXT_COLOR:
                setWordTextColorTint(color_hex);
                break;
            case Constants.WORD_SHADOW_COLOR:
                setWordShadowColorTint(color_hex);
                break;
            case Constants.POSTER_BG_COLOR:
                setPosterBgColorTint(color_hex);
                break;
            case Constants.ELEMENT_BG_COLOR:
                setElementBgColorTint(color_hex);
                break;
            case Constants.WORD_BORDER_COLOR:
                setElementBorderColorTint(color_hex);
                break;
            case Constants.POSTER_BORDER_COLOR_1:
                setPosterBorderColor1Tint(color_hex);
                break;
            case Constants.POSTER_BORDER_COLOR_2:
                setPosterBorderColor2Tint(color_hex);
                break;
        }
    }

    /**
     * Each setter parses "#" plus the six- or eight-digit hex and updates its panel swatch, if it
     * has one, before handing the int colour to imageCreator.
     */
    private void setWordTextColorTint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivTextColor.setColorFilter(color);
        imageCreator.changeWordTextColor(color);
    }

    /**
     * The shadow colour has no panel swatch, so only the canvas is updated.
     */
    private void setWordShadowColorTint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        imageCreator.changeWordShadowColor(color);
    }

    private void setElementBgColorTint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivColor_1.setColorFilter(color);
        imageCreator.changeElementBgColor(color);
    }

    private void setElementBorderColorTint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivBorder.setColorFilter(color);
        imageCreator.changeWordBorderColor(color);
    }

    private void setPosterBorderColor1Tint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivColor_1.setColorFilter(color);
        imageCreator.changePosterBorderColor1(color);
    }

    private void setPosterBorderColor2Tint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivColor_2.setColorFilter(color);
        imageCreator.changePosterBorderColor2(color);
    }

    private void setPosterBgColorTint(String color_hex) {
        int color = Color.parseColor("#" + color_hex);

        ivColor_1.setColorFilter(color);
        imageCreator.changePosterBgColor(color);
    }

    /**
     * Lists up to eleven swatches, from lighter to darker: five lighter shades (0.5 down to 0.1),
     * the colour itself, then five darker ones (0.9 down to 0.5). Pure white skips the lighter
     * ones and pure black the darker ones, giving six items each. substring(2) drops the first two
     * digits of the eight-digit toHexString result, which for an opaque colour are its alpha.
     */
    private List<ColorItem> getColorTintArray(String color_hex) {
        List<ColorItem> colorItems = new ArrayList<>();

        int color = Color.parseColor("#" + color_hex);

        if (color != Color.WHITE) {
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorLighter(color, 0.5f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorLighter(color, 0.4f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorLighter(color, 0.3f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorLighter(color, 0.2f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorLighter(color, 0.1f)).substring(2), false));
        }

        // The base colour is added in the form it was given, so it can be six or eight digits
        // while the shades are always six.
        colorItems.add(new ColorItem(color_hex, false));

        if (color != Color.BLACK) {
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorDarker(color, 0.9f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorDarker(color, 0.8f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorDarker(color, 0.7f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorDarker(color, 0.6f)).substring(2), false));
            colorItems.add(new ColorItem(Integer.toHexString(Utils.getColorDarker(color, 0.5f)).substring(2), false));
        }

        return colorItems;
    }

    /**
     * The slider starts at the selected object's size. Because setValue runs before the listener
     * is attached, only later changes resize the object.
     */
    private void changeElementSize() {
        frameTool.removeAllViews();
        final int size = imageCreator.getCheckElementSize();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_text_size, frameTool);
        final TextView tvSize = view.findViewById(R.id.tv_size);
        tvSize.setText(String.valueOf(size));

        Slider slider = view.findViewById(R.id.slider);
        slider.setValue(size, false);

        slider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvSize.setText(String.valueOf(newValue));

                imageCreator.changeElementSize(newValue);
            }
        });
    }

    /**
     * Shows one entry per file under assets/fonts, with the current font marked, and scrolls to it
     * when the adapter reports a checked position.
     */
    private void changeWordTextFont() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_font, frameTool);
        RecyclerView rcvFont = view.findViewById(R.id.rcv_font);
        rcvFont.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvFont.setHasFixedSize(true);

        AdapterFont adapterFont = new AdapterFont(mainActivity, getFontArray());
        rcvFont.setAdapter(adapterFont);

        int check_pos = adapterFont.getCheckPos();

        if (check_pos != -1) {
            rcvFont.scrollToPosition(check_pos);
        }
    }

    /**
     * From its uses, the shadow array holds radius at 0, x offset at 1, y offset at 2 and colour
     * at 3. Opening this tool also replaces the shared tint row and adapter, so later shadow
     * colour broadcasts update this row.
     */
    private void changeWordTextShadow() {
        frameTool.removeAllViews();
        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_shadow, frameTool);

        RecyclerView rcvColor = view.findViewById(R.id.rcv_color);
        rcvColorTint = view.findViewById(R.id.rcv_color_tint);
        MaterialRippleLayout rpPipette = view.findViewById(R.id.rp_pipette);

        Slider sliderShadowRadius = view.findViewById(R.id.slider_shadow_radius);
        TextView tvShadowRadius = view.findViewById(R.id.tv_shadow_radius);
        Slider sliderShadowX = view.findViewById(R.id.slider_shadow_x);
        TextView tvShadowX = view.findViewById(R.id.tv_shadow_x);
        Slider sliderShadowY = view.findViewById(R.id.slider_shadow_y);
        TextView tvShadowY = view.findViewById(R.id.tv_shadow_y);

        int[] shadow = imageCreator.getCheckWordShadow();

        rpPipette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is read again when the pipette is tapped, so edits made since the
                // tool opened are picked up.
                showColorCustomChooserDialog(Constants.WORD_SHADOW_COLOR, imageCreator.getCheckWordShadow()[3]);
            }
        });

        rcvColor.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColor.setHasFixedSize(true);
        rcvColor.setAdapter(new AdapterColor(mainActivity, getColorList(), Constants.WORD_SHADOW_COLOR));

        rcvColorTint.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColorTint.setHasFixedSize(true);
        List<ColorItem> colorItems = getColorTintArray(Constants.COLORS[0]);

        adapterColorTint = new AdapterColor(mainActivity, colorItems, Constants.WORD_SHADOW_COLOR_TINT);
        rcvColorTint.setAdapter(adapterColorTint);


        // Each slider gets its starting value before its listener is attached, and then applies
        // every new value to the canvas as it moves.
        tvShadowRadius.setText(String.valueOf(shadow[0]));
        sliderShadowRadius.setValue(shadow[0], false);
        sliderShadowRadius.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvShadowRadius.setText(String.valueOf(newValue));

                imageCreator.changeWordShadowRadius(newValue);
            }
        });

        tvShadowX.setText(String.valueOf(shadow[1]));
        sliderShadowX.setValue(shadow[1], false);
        sliderShadowX.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvShadowX.setText(String.valueOf(newValue));

                imageCreator.changeWordShadowX(newValue);
            }
        });

        tvShadowY.setText(String.valueOf(shadow[2]));
        sliderShadowY.setValue(shadow[2], false);
        sliderShadowY.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvShadowY.setText(String.valueOf(newValue));

                imageCreator.changeWordShadowY(newValue);
            }
        });
    }

    /**
     * Combines a border-width slider with the same palette, tint row and pipette as the colour
     * tool. Its colours go through the WORD_BORDER_COLOR modes, and the tint row it creates
     * becomes the shared one.
     */
    private void changeWordBorder() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_border, frameTool);
        final TextView tvBorderWidth = view.findViewById(R.id.tv_border_width);
        final Slider slider = view.findViewById(R.id.slider_border_width);
        final RecyclerView rcvColor = view.findViewById(R.id.rcv_color);
        rcvColorTint = view.findViewById(R.id.rcv_color_tint);
        MaterialRippleLayout rpPipette = view.findViewById(R.id.rp_pipette);

        int border_width = imageCreator.getCheckWordBorderWidth();
        tvBorderWidth.setText(String.valueOf(border_width));
        slider.setValue(border_width, false);

        slider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvBorderWidth.setText(String.valueOf(newValue));
                imageCreator.changeWordBorderWidth(newValue);
            }
        });

        rpPipette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorCustomChooserDialog(Constants.WORD_BORDER_COLOR, imageCreator.getCheckElementBorderColor());
            }
        });

        rcvColor.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColor.setHasFixedSize(true);
        rcvColor.setAdapter(new AdapterColor(mainActivity, getColorList(), Constants.WORD_BORDER_COLOR));

        rcvColorTint.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvColorTint.setHasFixedSize(true);
        List<ColorItem> colorItems = getColorTintArray(Constants.COLORS[0]);

        adapterColorTint = new AdapterColor(mainActivity, colorItems, Constants.WORD_BORDER_COLOR_TINT);
        rcvColorTint.setAdapter(adapterColorTint);
    }

    private void setTextFont(String font) {
        imageCreator.changeWordTextFont(font);
    }

    /**
     * Marks the font whose file name exactly matches the selected word's font. An IOException
     * while listing ends the loop and returns whatever was collected, possibly nothing.
     */
    private List<FontItem> getFontArray() {
        String font_name = imageCreator.getCheckWordFont();

        List<FontItem> fontModels = new ArrayList<>();

        try {
            for (String model : mainActivity.getAssets().list("fonts")) {
                fontModels.add(new FontItem(model, model.equals(font_name)));
            }
        } catch (IOException e) {
        }

        return fontModels;
    }

    /**
     * Besides the background-type row, shows a padding slider that works on the coefficient times
     * ten.
     */
    private void changeWordBgType() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_word_bg_type, frameTool);
        RecyclerView rcvBgType = view.findViewById(R.id.rcv_bg_type);
        rcvBgType.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvBgType.setHasFixedSize(true);

        AdapterWordBgType adapterWordBgType = new AdapterWordBgType(mainActivity, getBgList(Constants.WORD));
        rcvBgType.setAdapter(adapterWordBgType);

        int check_pos = adapterWordBgType.getCheckPos();

        if (check_pos != -1) {
            rcvBgType.scrollToPosition(check_pos);
        }

        Slider slider = view.findViewById(R.id.slider_padding);
        TextView tvBorderPadding = view.findViewById(R.id.tv_padding);
        // For example, a coefficient of 1.5 gives slider value 15 and label "5"; moving the slider
        // to 12 sets a coefficient of 1.2 and shows "2". The cast binds before the subtraction, so
        // (int) 15.0 - 10 is 5.
        float padding_new = imageCreator.getCheckElementPaddingCoof() * 10;

        tvBorderPadding.setText(String.valueOf((int) padding_new - 10));
        slider.setValue(padding_new, false);

        slider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                tvBorderPadding.setText(String.valueOf(newValue - 10));
                imageCreator.changeElementPaddingCoof((float) newValue / 10);
            }
        });
    }

    /**
     * Marks the entry equal to the selected object's current background type. Comparing the
     * Integer with an int unboxes it, so values are compared, not references.
     */
    private List<BgItem> getBgList(int tool) {
        int check_bg_type = imageCreator.getCheckElementBgType();

        List<Integer> bgList = Constants.getBgList(tool);

        List<BgItem> bgModels = new ArrayList<>();

        for (Integer bg : bgList) {
            bgModels.add(new BgItem(bg, bg == check_bg_type));
        }

        return bgModels;
    }

    /**
     * Shows a group row and an element row. The element row starts with the flower group, and its
     * view and adapter are kept in fields so setElementBgGroup can swap its contents later.
     */
    private void changeElementBgType() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_element_bg_type, frameTool);
        rcvElementType = view.findViewById(R.id.rcv_element_type);
        RecyclerView rcvElementGroup = view.findViewById(R.id.rcv_element_group);
        rcvElementGroup.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvElementGroup.setHasFixedSize(true);

        AdapterElementBgType adapterElementGroup = new AdapterElementBgType(mainActivity, Constants.ELEMENT_GROUP, getBgList(Constants.ELEMENT_GROUP));
        rcvElementGroup.setAdapter(adapterElementGroup);

        rcvElementType.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvElementType.setHasFixedSize(true);

        adapterElementType = new AdapterElementBgType(mainActivity, Constants.ELEMENT, getBgList(Constants.ELEMENT_GROUP_FLOWER));
        rcvElementType.setAdapter(adapterElementType);
    }

    /**
     * Background textures for the poster, with the current one marked and scrolled into view when
     * the adapter reports it.
     */
    private void changePosterBgTexture() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_poster_bg_texture, frameTool);
        RecyclerView rcvBgType = view.findViewById(R.id.rcv_bg_texture);
        rcvBgType.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvBgType.setHasFixedSize(true);

        AdapterPosterBgTexture adapterPosterBgTexture = new AdapterPosterBgTexture(mainActivity, getBgList(Constants.POSTER_BG_TEXTURE));
        rcvBgType.setAdapter(adapterPosterBgTexture);

        int check_pos = adapterPosterBgTexture.getCheckPos();

        if (check_pos != -1) {
            rcvBgType.scrollToPosition(check_pos);
        }
    }

    /**
     * Needs the views made by changeElementBgType. It makes the element row visible and refills it
     * with the chosen group's entries.
     */
    private void setElementBgGroup(int group) {
        rcvElementType.setVisibility(View.VISIBLE);

        adapterElementType.updateElements(getBgList(group));
    }

    /**
     * Poster border styles, with the current one marked and scrolled into view when the adapter
     * reports it.
     */
    private void changePosterBorderType() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.change_poster_border_type, frameTool);
        RecyclerView rcvPosterBorderType = view.findViewById(R.id.rcv_poster_border_type);
        rcvPosterBorderType.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rcvPosterBorderType.setHasFixedSize(true);

        AdapterPosterBorderType adapterPosterBorderType = new AdapterPosterBorderType(mainActivity, getBgList(Constants.POSTER_BORDER));
        rcvPosterBorderType.setAdapter(adapterPosterBorderType);

        int check_pos = adapterPosterBorderType.getCheckPos();

        if (check_pos != -1) {
            rcvPosterBorderType.scrollToPosition(check_pos);
        }
    }

    /**
     * Used for both word background types and element types; in both cases
     * imageCreator.changeElementBgType is called.
     */
    private void setBgType(int bg_type) {
        imageCreator.changeElementBgType(bg_type);
    }

    private void setPosterBorderType(int border_type) {
        imageCreator.changePosterBorderType(border_type);
    }

    private void setPosterBgTexture(int bg_texture) {
        imageCreator.changePosterBgTexture(bg_texture);
    }

    /**
     * Shows a confirmation in the tool frame. Delete removes the selected element through
     * imageCreator without closing the tool here, while cancel only closes the tool.
     */
    private void deleteElement() {
        frameTool.removeAllViews();

        View view = mainActivity.getLayoutInflater().inflate(R.layout.delete_check_word, frameTool);

        Button btnDelete = view.findViewById(R.id.btn_delete),
                btnCancel = view.findViewById(R.id.btn_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_delete) {
                    imageCreator.deleteCheckElement();
                } else if (view.getId() == R.id.btn_cancel) {
                    hideTool();
                }
            }
        };

        btnDelete.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
    }

    /**
     * True when the platform is at JELLY_BEAN or later and write access to external storage has
     * not been granted. Below JELLY_BEAN it is always false.
     */
    private boolean checkNeedsPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                && (ActivityCompat.checkSelfPermission(mainActivity, permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED);
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with Constants.REQUEST_STORAGE. Because the request goes
     * through the activity, the result reaches the activity's permission callback.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(mainActivity, new String[]{permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_STORAGE);
        } else {
            ActivityCompat.requestPermissions(mainActivity, new String[]{permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_STORAGE);
        }
    }

    //================================ Генерация постера
    public void generatePoster() {
        // The progress dialog is shown first. imageCreator.generatePoster is called only when the
        // item list is non-null and non-empty.
        mainActivity.showDialogGenPoster();

        List<TextItem> text_items;

        if (text_random) {
            text_items = getRandomTextItems();
        } else {
            text_items = getBreakTextItems();
        }

        if (text_items != null && text_items.size() != 0) {
            imageCreator.generatePoster(text_items, theme_id);
        }
    }

    /**
     * Reads the saved text, applies every replacement pair, drops one leading space, splits on
     * single spaces, and merges neighbours until the count fits the poster size. The optional sign
     * becomes one extra item at the end, added after the cap.
     */
    private List<TextItem> getRandomTextItems() {
        String string_origin = mainActivity.sPref.getString("poster_text", "");

        String string_sign = mainActivity.sPref.getString("poster_sign", "");

        Log.e("poster_sign", "" + string_sign);

        // Each pair replaces its first element with its second, repeated until none is left. Pairs
        // run in the order of Constants.replace_chars.
        for (CharSequence[] replace : Constants.replace_chars) {
            string_origin = replace(string_origin, replace[0], replace[1]);
        }

        // Only one leading space is removed; split(" ") turns any further leading spaces into
        // empty entries.
        if (string_origin.startsWith(" ")) {
            string_origin = string_origin.substring(1);
        }
        // Разбиваем на массив слов
        String[] string_split = string_origin.split(" ");

        // Формируем пока что  лист строк
        List<String> list_string = new ArrayList<>();
        Collections.addAll(list_string, string_split);

        // Определяем сколько максимум слов показать
        boolean size_2 = (mainActivity.sPref.getInt("poster_size", Constants.POSTER_SIZE_DEFAULT) == Constants.POSTER_SIZE_FULL);

        // Square posters allow MAX_WORD_SQUARE entries, and only the full size switches to
        // MAX_WORD_FULL.
        int size_words = Constants.MAX_WORD_SQUARE;

        if (size_2) {
            size_words = Constants.MAX_WORD_FULL;
        }

        // Each mergeShortestPair call removes one entry, so this loop ends. The result holds at most size_words
        // entries, and entries may contain several space-joined words.
        while (list_string.size() > size_words) {
            list_string = mergeShortestPair(list_string);
        }

        List<TextItem> text_items = new ArrayList<>();

        // Each entry, which may hold several merged words, becomes a single word item on the
        // poster.
        for (String string : list_string) {
            text_items.add(new TextItem(string, Constants.TEXT_ITEM_WORD));
        }

        if (!string_sign.isEmpty()) {
            text_items.add(new TextItem(string_sign, Constants.TEXT_ITEM_SIGN));
        }

        return text_items;
    }

    // Joins the shortest adjacent pair of words found from a random start index
    private static List<String> mergeShortestPair(List<String> list_string) {
        // start is drawn from 0 to size-2, and only pairs from start onward are scanned, skipping
        // pairs whose first entry is "-". A tie keeps the earlier pair. If no pair qualifies,
        // replace_this stays 0 and the first two entries merge. For example, ["a","bb","ccc","d"]
        // with start 1 scores 5 and 4, so "ccc d" is formed. The list needs two or more entries,
        // since nextInt needs a positive bound.
        int start = new Random().nextInt(list_string.size() - 1), length_min = 1000, replace_this = 0;

        for (int i = start; i < list_string.size() - 1; i++) {
            if (!list_string.get(i).equals("-")) {
                int length = list_string.get(i).length() + list_string.get(i + 1).length();

                if (length < length_min) {
                    length_min = length;
                    replace_this = i;
                }
            }
        }

        int replace_with = replace_this + 1;

        // The list is changed in place and the same object is returned, so the caller's
        // reassignment just keeps the reference.
        list_string.set(replace_this, list_string.get(replace_this) + " " + list_string.get(replace_with));
        list_string.remove(replace_with);

        return list_string;
    }

    /**
     * Repeats replace until no match remains, so shrinking patterns collapse fully: "a   b" with "
     * " becoming " " goes to "a  b", then "a b". The replacement must not contain the pattern, or
     * the loop never ends.
     */
    private static String replace(String string, CharSequence replace_this, CharSequence replace_with) {
        while (string.contains(replace_this)) {
            string = string.replace(replace_this, replace_with);
        }

        return string;
    }

    /**
     * Uses the activity's pre-split lines as they are, with no word cap, plus the optional sign. A
     * null or empty list, or a NullPointerException while reading it, falls back to
     * getRandomTextItems.
     */
    private List<TextItem> getBreakTextItems() {
        try {
            if (mainActivity.text_break_list != null && mainActivity.text_break_list.size() != 0) {
                List<TextItem> list = new ArrayList<>();

                String sign = mainActivity.sPref.getString("poster_sign", "");

                for (String text : mainActivity.text_break_list) {
                    list.add(new TextItem(text, Constants.TEXT_ITEM_WORD));
                }

                if (!sign.isEmpty()) {
                    list.add(new TextItem(sign, Constants.TEXT_ITEM_SIGN));
                }

                return list;
            } else {
                return getRandomTextItems();
            }
        } catch (NullPointerException e) {
            return getRandomTextItems();
        }
    }

    /**
     * Asks for confirmation first; only the positive button calls mainActivity.back().
     */
    public void showDialogClosePoster() {
        new MaterialDialog.Builder(mainActivity)
                .title(R.string.attention)
                .content(R.string.close_poster)
                .theme(Theme.DARK)
                .positiveText(R.string.close_)
                .negativeText(R.string.cancel_)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mainActivity.back();
                    }
                }).show();
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, copies it in 1 KB chunks to
     * DCIM/PosterMaker under a timestamped name, then on the main thread records it in MediaStore
     * and opens SaveActivity. Two saves in the same second use the same name, and the second
     * overwrites the first.
     */
    private static class SaveImage extends AsyncTask<Void, Integer, Void> {
        final Context context;
        final Bitmap bitmap;

        final byte[] buffer = new byte[1024];
        int len;

        /**
         * Set only after the copy has finished, so onPostExecute takes a missing file as failure.
         */
        String path_save = "";

        private SaveImage(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ByteArrayOutputStream bAOS = new ByteArrayOutputStream();

                // A null bitmap writes nothing and leaves the path unset, which ends in the error
                // snackbar.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bAOS);

                    InputStream is = new ByteArrayInputStream(bAOS.toByteArray());

                    // The folder is created with any missing parents before the file is opened.
                    String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "PosterMaker";

                    File file_dir = new File(file_path);
                    if (!file_dir.exists()) {
                        file_dir.mkdirs();
                    }

                    File newfile = new File(file_path, "poster" + Utils.getTimeFromFormat(System.currentTimeMillis(), "_yyyyMMdd_HHmmss") + ".jpg");
                    // Closed on the error path too.
                    try (OutputStream os = new FileOutputStream(newfile)) {
                        while ((len = is.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                    }

                    is.close();

                    path_save = newfile.getPath();
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // DATE_TAKEN, MIME_TYPE and the file path are inserted so the media provider lists the
            // new JPEG.
            if (new File(path_save).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, path_save);
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(context, SaveActivity.class);
                intent.putExtra("path", path_save);
                context.startActivity(intent);
            } else {
                // The error goes through the static mainActivity, because this static class holds
                // only a plain Context.
                mainActivity.showSnackBar(context.getString(R.string.error));
            }
        }
    }

    /**
     * Does the same compression and copy as SaveImage but into the PosterMaker folder under
     * Utils.getAppDir(). It adds no MediaStore entry and reports failure with a Toast on the
     * task's own context.
     */
    private static class SaveImageForShare extends AsyncTask<Void, Integer, Void> {
        final Context context;
        final Bitmap bitmap;

        final byte[] buffer = new byte[1024];
        int len;

        String path_send = "";

        private SaveImageForShare(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ByteArrayOutputStream b = new ByteArrayOutputStream();

                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);

                    InputStream is = new ByteArrayInputStream(b.toByteArray());

                    String file_path = Utils.getAppDir().getPath() + File.separator + "PosterMaker";

                    File file_dir = new File(file_path);
                    if (!file_dir.exists()) {
                        file_dir.mkdirs();
                    }

                    File newfile = new File(file_path, "poster" + Utils.getTimeFromFormat(System.currentTimeMillis(), "_yyyyMMdd_HHmmss") + ".jpg");
                    // Closed on the error path too.
                    try (OutputStream os = new FileOutputStream(newfile)) {
                        while ((len = is.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                    }

                    is.close();

                    // Set only after a full copy; onPostExecute opens SaveActivity with this path
                    // only if the file exists.
                    path_send = newfile.getPath();
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (new File(path_send).exists()) {
                Intent intent = new Intent(context, SaveActivity.class);
                intent.putExtra("path", path_send);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        }
    }
}
