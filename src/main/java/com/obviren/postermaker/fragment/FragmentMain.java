/*
 * The poster setup screen. It restores the poster text, signature, size and theme mode from the
 * activity's shared preferences, writes each edit back, and on done() hands the choices to the
 * activity. In manual line-break mode, getWordList turns the saved text into rows stored in the
 * activity's text_break_list. dialogTextBreak lets the user edit and reorder those rows, and
 * initTextBreak lays them out as wrapped chips. Random mode discards the list. Every step reads
 * preferences, the database and the row list through mainActivity, so onAttach must have received
 * a MainActivity before onViewCreated runs.
 */
package com.obviren.postermaker.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.adapter.AdapterTextBreakDialog;
import com.obviren.postermaker.adapter.AdapterTheme;
import com.obviren.postermaker.listener.OnStartDragListener;
import com.obviren.postermaker.listener.TextBreaksTouchHelper;
import com.obviren.postermaker.object.Theme;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.util.Utils;
import com.obviren.postermaker.view.ExpandableLayout;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One object is the listener for the six radio buttons, the theme expander and the drag handles of
 * the row dialog, and each callback tells its sources apart by view id.
 */
public class FragmentMain extends Fragment implements CompoundButton.OnCheckedChangeListener,OnStartDragListener, ExpandableLayout.OnExpandListener {

    private final Handler handlerRbRandom = new Handler();
    /**
     * Delays the chip layout and the revert to random mode; pending callbacks are removed in
     * onDestroy so none runs after the fragment is gone.
     */
    private final Handler handlerTextBreak = new Handler();

    /**
     * Assigned only when the host is a MainActivity; all preference, database and row-list access
     * in this class goes through it.
     */
    private MainActivity mainActivity;

    private RadioButton rbTextBreakRandom,rbTextBreakSelf,rbFull,rbSquare,rbThemeRandom,rbThemeChoose;
    private ExpandableLayout expTheme;
    private MaterialRippleLayout rippleTextBreak;

    public AppCompatEditText etPosterText;
    private AppCompatEditText etPosterSign;

    private RecyclerView rcvTheme;

    private AdapterTheme adapterTheme;
    private AdapterTextBreakDialog adapterTextBreakDialog;
    private ItemTouchHelper helperTextBreakDialog;
    /**
     * Loaded from the database once and then reused, so the check flags set by initRcvTheme stay
     * on the same Theme objects across calls.
     */
    private List<Theme> theme_list;



    CardView rateus, moreapp, shareapp;


    public static FragmentMain newInstance() {
        return new FragmentMain();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending chip-layout or radio-revert runnable.
        handlerTextBreak.removeCallbacksAndMessages(null);
        handlerRbRandom.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etPosterText = view.findViewById(R.id.et_poster_text);
        etPosterSign = view.findViewById(R.id.et_poster_sign);
        rbTextBreakRandom = view.findViewById(R.id.rb_text_break_random);
        rbTextBreakSelf = view.findViewById(R.id.rb_text_break_self);
        rbFull = view.findViewById(R.id.rb_size_full);
        rbSquare = view.findViewById(R.id.rb_size_square);
        rbThemeRandom = view.findViewById(R.id.rb_theme_random);
        rbThemeChoose = view.findViewById(R.id.rb_theme_choose);
        expTheme = view.findViewById(R.id.exp_theme);
        rcvTheme = view.findViewById(R.id.rcv_theme);
        
        rateus = view.findViewById(R.id.rateus);
        moreapp = view.findViewById(R.id.moreapp);
        shareapp = view.findViewById(R.id.shareapp);
        
        TextView pp = view.findViewById(R.id.pp);
        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://posterapps.example/privacy-policy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
               
            }
        });
        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                try {
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n Poste\n\n" +
                            "https://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));

                } catch (Exception e) {
                }

            }
        });


        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, (Uri.parse("market://details?id=" +  getActivity().getPackageName())));
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "You don't have Google Play installed or Internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "You don't have Google Play installed or Internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rippleTextBreak = view.findViewById(R.id.ripple_text_break);

        // Saved values are put into the fields before setListeners runs, so the text watchers do
        // not fire here and re-save the text or reset the break mode.
        etPosterText.setText(mainActivity.sPref.getString("poster_text", ""));
        etPosterSign.setText(mainActivity.sPref.getString("poster_sign", ""));

        int poster_size = mainActivity.sPref.getInt("poster_size",Constants.POSTER_SIZE_DEFAULT);
        int poster_theme = mainActivity.sPref.getInt("poster_theme",Constants.POSTER_THEME_DEFAULT);

        // Expands without animation only when the saved theme mode is "choose", so the theme strip
        // starts in the right state.
        expTheme.setExpanded(poster_theme == Constants.POSTER_THEME_CHOOSE, false);

        // Manual breaking is never restored; this is checked before the listeners exist, so it
        // does not clear the activity's row list.
        rbTextBreakRandom.setChecked(true);
        rbSquare.setChecked(poster_size == Constants.POSTER_SIZE_SQUARE);
        rbFull.setChecked(poster_size == Constants.POSTER_SIZE_FULL);
        rbThemeRandom.setChecked(poster_theme == Constants.POSTER_THEME_RANDOM);
        rbThemeChoose.setChecked(poster_theme == Constants.POSTER_THEME_CHOOSE);

        // The theme picker scrolls horizontally.
        rcvTheme.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false));
        rcvTheme.setHasFixedSize(true);
        initRcvTheme();
        setListeners();
    }

    /**
     * The row dialog edits a copy of text_break_list. Save replaces the activity list with the
     * non-empty rows and redraws the chips. Cancel checks random mode, whose listener then clears
     * the list. The dialog is not cancelable, so one of the two buttons always decides.
     */
    private void dialogTextBreak(){
        MaterialDialog dialog = new MaterialDialog.Builder(mainActivity)
                .title(R.string.split_into_rows)
                .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                .titleColor(mainActivity.colorPrimary)
                .customView(R.layout.dialog_text_break, true)
                .positiveText(R.string.save_)
                .positiveColor(mainActivity.colorPrimary)
                .negativeText(R.string.cancel_)
                .negativeColor(mainActivity.colorPrimary)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Rows the user left blank are dropped rather than kept as empty lines.
                        mainActivity.text_break_list.clear();
                        for (String text_break : adapterTextBreakDialog.textBreaks) {
                            if (!text_break.isEmpty()){
                                mainActivity.text_break_list.add(text_break);
                            }
                        }
                        initTextBreak();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        rbTextBreakRandom.setChecked(true);
                    }
                })
                .build();
        dialog.findViewById(R.id.ripple_text_break_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = adapterTextBreakDialog.textBreaks.size();
                // Adding a row is capped by poster size: at most 10 rows on a full poster and 7 on
                // a square one.
                if (rbFull.isChecked() && count >= 10){
                    mainActivity.showToast(getString(R.string.not_more_10_lines));
                }
                else if (rbSquare.isChecked() && count >= 7){
                    mainActivity.showToast(getString(R.string.not_more_7_lines));
                }
                else {
                    adapterTextBreakDialog.add();
                }
            }
        });
        RecyclerView rvTextBreak = (RecyclerView) dialog.findViewById(R.id.rv_text_break);
        rvTextBreak.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
        // A copy is passed so Cancel leaves the activity list unchanged; the field is replaced on
        // every dialog, and the Save callback reads the newest adapter.
        rvTextBreak.setAdapter(adapterTextBreakDialog = new AdapterTextBreakDialog(this, new ArrayList<String>(mainActivity.text_break_list)));
        // Kept in a field because onStartDrag forwards drag starts from the adapter to this
        // helper.
        helperTextBreakDialog = new ItemTouchHelper(new TextBreaksTouchHelper(adapterTextBreakDialog));
        helperTextBreakDialog.attachToRecyclerView(rvTextBreak);
        dialog.show();
    }

    private List<String> getWordList(){
        String s = mainActivity.sPref.getString("poster_text", "");
        for (CharSequence[] chars : replace_chars) {
            s = replace(s, chars[0], chars[1]);
        }
        // After double spaces have collapsed, at most one leading space can remain; removing it
        // keeps split from yielding an empty first word.
        if (s.startsWith(" ")){
            s = s.substring(1);
        }
        List<String> words = new ArrayList<>();
        Collections.addAll(words, s.split(" "));
        int max_lines = rbFull.isChecked() ? Constants.MAX_WORD_FULL : Constants.MAX_WORD_SQUARE;
        // Each merge removes exactly one element, so the loop ends once the count reaches
        // max_lines.
        while (words.size() > max_lines){
            words = mergeShortestPair(words);
        }
        return words;
    }

    // Joins the shortest neighbouring pair of words found from a random start position
    private static List<String> mergeShortestPair(List<String> words){
        Random random = new Random();
        // nextInt(size - 1) gives a start between 0 and size - 2, so only pairs from h onward are
        // compared, and ties keep the earliest pair. For example, with sizes 1, 4, 3, 4 and h = 0,
        // the sums are 5, 7 and 7, so index 0 is merged.
        int h = random.nextInt(words.size() - 1);
        int index = 0;
        // If every pair from h is skipped, index stays 0 and the first pair is merged.
        int min = 1000;
        while (h < words.size() - 1){
            int sum;
            // A "-" word is never the left half of a pair, but it can still be joined as the right
            // half of the preceding word.
            if (!words.get(h).equals("-")) {
                sum = words.get(h).length() + words.get(h + 1).length();
            } else {
                h++;
                continue;
            }
            if (sum < min) {
                min = sum;
                index = h;
            }
            h++;
        }
        // The right word is appended to the left with a space and then removed, shrinking the list
        // by one.
        words.set(index, (words.get(index) + " " + words.get(index + 1)));
        words.remove(index + 1);
        return words;
    }

    /**
     * The order matters. "\n\n" shrinks before each newline becomes a space, and double spaces
     * collapse last, so none that a removed quote or a newline leaves makes an empty row.
     */
    private final CharSequence[][] replace_chars = {
         {"\"", ""},
         {"'", ""},
         {"\n\n", "\n"},
         {"\n", " "},
         {"  ", " "},
    };

    String[][] apostrof_arr = {{"~", "~"}, {"\"", "\""},{"«", "»"},{"'", "'"},{"*", "*"},{"<", ">"}};

    /**
     * Repeats until the target is gone, because one String.replace pass is not enough for
     * overlapping runs. For example, with "  " to " ", four spaces become two after one pass and
     * one after the second.
     */
    private static String replace(String original, CharSequence target, CharSequence replacement) {
        String result = original;
        while (result.contains(target)) {
            result = result.replace(target, replacement);
        }
        return result;
    }

    /**
     * Rebuilds the chip view of text_break_list. The work runs 100 ms later so the container has
     * been laid out and getWidth returns its real width.
     */
    private void initTextBreak(){
        rippleTextBreak.removeAllViews();
        handlerTextBreak.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Each chip's measured text width plus a 17 dp allowance is summed against the
                // container width less 5 dp.
                int maxWidth = rippleTextBreak.getWidth() - Utils.dpToPx(mainActivity, 5);
                int pad  = Utils.dpToPx(mainActivity, 17);
                LinearLayout view_parent = new LinearLayout(mainActivity);
                view_parent.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                view_parent.setLayoutParams(params1);
                rippleTextBreak.addView(view_parent);
                int size = mainActivity.text_break_list.size();
                int i = 0;
                // The outer loop starts a new horizontal row until all items are placed; the inner
                // loop advances the same i.
                while (i < size) {
                    LinearLayout view_child = new LinearLayout(mainActivity);
                    view_child.setOrientation(LinearLayout.HORIZONTAL);
                    view_child.setLayoutParams(params1);

                    int childWidth = 0;

                    // Greedy wrap: when a later chip pushes the running width to maxWidth, break
                    // skips i++, so that item starts the next row. For example, with maxWidth 300
                    // and chip widths 120, 120, 100, the third chip reaches 340 and moves down.
                    for (int j = 0; j < size && i < size; i++, j++) {
                        View view = mainActivity.getLayoutInflater().inflate(R.layout.view_holder_text_break, null);
                        TextView tv_text = view.findViewById(R.id.tv_text);
                        String s = mainActivity.text_break_list.get(i);
                        tv_text.setText(s);
                        Rect result = new Rect();
                        tv_text.getPaint().getTextBounds(s, 0, s.length(), result);
                        childWidth += result.width() + pad;
                        // a row always takes at least one item, otherwise a too wide item is never placed
                        if (childWidth >= maxWidth && j > 0) {
                            break;
                        }
                        view_child.addView(view);
                    }
                    view_parent.addView(view_child);
                }

                // Tapping the chips reopens the dialog with the current rows.
                rippleTextBreak.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogTextBreak();
                    }
                });
            }
        }, 100);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from the dialog adapter's drag handle; the helper exists only after
        // dialogTextBreak has built it.
        helperTextBreakDialog.startDrag(viewHolder);
    }

    /**
     * Runs on view creation and each time the theme strip expands. It marks the saved theme as
     * checked, attaches a fresh adapter and scrolls to that theme.
     */
    private void initRcvTheme(){
        if (theme_list == null) {
            theme_list = mainActivity.dblib.getThemeList();
        }
        int pos = getPos();
        if (pos != -1){
            theme_list.get(pos).check = true;
        }
        rcvTheme.setAdapter(adapterTheme = new AdapterTheme(mainActivity, theme_list));
        if (pos != -1) {
            rcvTheme.scrollToPosition(pos);
        }
    }

    private int getPos(){
        // Theme id 1 is used when none is saved; -1 means no theme in the list matches, and
        // nothing is marked.
        int theme_id = mainActivity.sPref.getInt("theme_id", 1);
        for (int i = 0; i < theme_list.size(); i++) {
            if (theme_list.get(i).id == theme_id){
                return i;
            }
        }
        return -1;
    }

    private void setListeners(){
        etPosterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // commit writes the text synchronously. Any edit falls back to random mode, since
                // manual rows were built from the old text.
                mainActivity.sPref.edit().putString("poster_text", s.toString()).commit();
                if (!rbTextBreakRandom.isChecked()){
                    rbTextBreakRandom.setChecked(true);
                }
            }
        });
        etPosterSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mainActivity.sPref.edit().putString("poster_sign", s.toString()).commit();
            }
        });

        // Only rb_text_break_random, rb_size_square and rb_theme_random are handled in
        // onCheckedChanged; the unchecked state of each stands for the other choice of its pair.
        rbTextBreakRandom.setOnCheckedChangeListener(this);
        rbTextBreakSelf.setOnCheckedChangeListener(this);
        rbFull.setOnCheckedChangeListener(this);
        rbSquare.setOnCheckedChangeListener(this);
        rbThemeRandom.setOnCheckedChangeListener(this);
        rbThemeChoose.setOnCheckedChangeListener(this);
        expTheme.setOnExpandListener(this);
    }

    /**
     * Needs non-empty saved text. Otherwise it opens the draw fragment with the break mode and
     * either the checked theme id or Constants.RANDOM.
     */
    public void done(){
        if (mainActivity.sPref.getString("poster_text", "").isEmpty()){
            mainActivity.showSnackBar(getString(R.string.enter_text));
        }
        else {
            mainActivity.setFragment(Constants.FRAGMENT_DRAW_POSTER, true, rbTextBreakRandom.isChecked(), (!rbThemeRandom.isChecked() ? adapterTheme.getCheckId() : Constants.RANDOM));
            mainActivity.hideToolbarAndFabDone();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.rb_text_break_random:
                if (b){ // random
                    if (mainActivity.text_break_list != null){
                        mainActivity.text_break_list.clear();
                        // Nulling the list makes the next switch to manual mode rebuild rows from
                        // the current text.
                        mainActivity.text_break_list = null;
                    }
                    rippleTextBreak.removeAllViews();
                }
                else { // choose
                    // Manual mode needs text; with none, a snackbar shows and random mode is
                    // re-checked 600 ms later.
                    if (mainActivity.sPref.getString("poster_text", "").isEmpty()){
                        mainActivity.showSnackBar(getString(R.string.not_empty));
                        handlerTextBreak.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rbTextBreakRandom.setChecked(true);
                            }
                        }, 600);
                    }
                    else {
                        // With no rows yet, they are built from the text and the dialog opens;
                        // existing rows are only redrawn.
                        if (mainActivity.text_break_list == null) {
                            mainActivity.text_break_list = getWordList();
                            dialogTextBreak();
                        }
                        else {
                            initTextBreak();
                        }
                    }
                }
                break;
            case R.id.rb_size_square:
                // Square unchecked means the full size is stored.
                mainActivity.sPref.edit().putInt("poster_size", b ? Constants.POSTER_SIZE_SQUARE : Constants.POSTER_SIZE_FULL).commit();
                break;
            case R.id.rb_theme_random:
                Log.e("expTheme", ""+expTheme);
                Log.e("b", ""+b);
                // The theme strip is open exactly when "choose" mode is selected.
                expTheme.setExpanded(!b, true);
                mainActivity.sPref.edit().putInt("poster_theme", b ? Constants.POSTER_THEME_RANDOM : Constants.POSTER_THEME_CHOOSE).commit();
                break;
        }
    }

    @Override
    public void onToggle(ExpandableLayout expandableLayout, View view, boolean isExpanded) {

        // Each expansion rebuilds the theme list, so the saved theme is marked and scrolled into
        // view.
        switch (expandableLayout.getId()){
            case R.id.exp_theme:
                if (isExpanded){
                    initRcvTheme();
                }
                break;
        }
    }

    @Override
    public void onExpandOffset(ExpandableLayout expandableLayout, View view, float v, boolean b) {

    }

}
