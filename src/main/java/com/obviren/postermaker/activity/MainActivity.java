/*
 * Hosts the app's screens and the chrome they share: setFragment swaps fragments into the content
 * frame, and the activity owns the toolbar, floating buttons, bottom sheet, snackbars and dialogs
 * that fragments call back into. Preferences under "pref" hold a launch counter and a
 * hint-dismissed flag, and the counter decides whether leaving the app first asks for a rating. A
 * broadcast receiver, live only between onResume and onPause, turns "error" broadcasts into a
 * retry dialog and "close_ad" broadcasts into the hint overlay. The generation, error and
 * save-path dialogs share one field, so hideDialogGenPoster dismisses whichever was shown last.
 */
package com.obviren.postermaker.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.obviren.postermaker.R;
import com.obviren.postermaker.database.DBLib;
import com.obviren.postermaker.fragment.FragmentDrawPoster;
import com.obviren.postermaker.fragment.FragmentMain;
import com.obviren.postermaker.util.Constants;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import me.arulnadhan.bottomsheet.BottomSheetLayout;
import me.arulnadhan.bottomsheet.IntentPickerSheetView;

public class MainActivity extends AppCompatActivity {


    /**
     * Keys used here are "entry_count", incremented in onCreate, and "show_hint", set to true once
     * the hint overlay is tapped away.
     */
    public SharedPreferences sPref;
    /* DEF DIALOG */
    private MaterialDialog dialogGenPoster;
    /* DEF COLOR */
    public int colorPrimary;
    /**
     * Read only by initToolbar, for the status bar colour.
     */
    private int colorPrimaryDark;

    public DBLib dblib;
    /**
     * Created on the thread that builds the activity; onDestroy drops its pending callbacks so the
     * delayed shared-text runnable never runs against a destroyed activity.
     */
    private final Handler handlerSharedText = new Handler();


    /* OTHER DEF */
    public int poster_draw_count = Constants.DEFAULT_COUNT_FOR_SHOW_AD;
    /**
     * Time in milliseconds of the last back press at the root. It starts at 0, so 0 + 2000 is
     * already in the past and the first press shows the exit snackbar.
     */
    private long back_pressed;

    public List<String> text_break_list;


    /* TOOLBAR AND FAB DEF */
    public AppBarLayout appBar;
    //FAB Def
    public RelativeLayout rlBtns;
    public FloatingActionButton fabRefresh;
    public FloatingActionButton fabShare;
    public FloatingActionMenu fabAdd;
    public FloatingActionButton fabAddWord;
    public FloatingActionButton fabAddElement;

    /* SHARE DEF */
    public BottomSheetLayout bottomsheet;
    /**
     * Reassigned in initView on every onCreate.
     */
    public LinearLayout llEmpty;

    /**
     * Replaced on every onResume and unregistered in onPause, so broadcasts arrive only while the
     * activity is in the foreground.
     */
    private BroadcastReceiver receiver;
    private CoordinatorLayout coordinator;

    public FrameLayout frameHint;

    /**
     * Reassigned each time ratingDialog builds a dialog; the positive-button callback reads the
     * bar of the dialog built most recently.
     */
    private RatingBar ratingBar;

    /**
     * Replaces the content of frame_content with a new fragment tagged "fragment:<type>". Custom
     * animations and a back-stack entry are added only when addToBackStack is true, so only those
     * transactions can be popped; onCreate adds the main fragment without one, which keeps the
     * back stack empty at the root as onBackPressed expects. textRandom and theme_id reach only
     * the drawing fragment.
     */
    public void setFragment(int fragmentType, boolean addToBackStack, boolean textRandom, int theme_id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(getTag(fragmentType));
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.enter_p, R.anim.exit_p);
        }
        fragmentTransaction.replace(R.id.frame_content, getFragment(fragmentType, textRandom, theme_id), getTag(fragmentType));
        fragmentTransaction.commit();
    }

    // 0 - main screen, 1 - poster drawing screen
    private Fragment getFragment(int fragmentType, boolean textRandom, int theme_id) {
        switch (fragmentType) {
            case Constants.FRAGMENT_MAIN:
                return FragmentMain.newInstance();
            case Constants.FRAGMENT_DRAW_POSTER:
                return FragmentDrawPoster.newInstance(textRandom, theme_id);
        }
        return null;
    }

    /**
     * The same string names both the back-stack entry and the fragment tag, e.g. type 1 gives
     * "fragment:1".
     */
    private String getTag(int fragmentType) {
        return "fragment:" + fragmentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        sPref = getSharedPreferences("pref", MODE_PRIVATE);
        dblib = new DBLib(this);
        // Runs before the savedInstanceState check, so recreation after a configuration change
        // also increments the counter; commit writes synchronously.
        sPref.edit().putInt("entry_count", (sPref.getInt("entry_count", 0) + 1)).commit();
        // Both colours must be resolved before initToolbar, which reads them.
        colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        // TOOLBAR
        initToolbar();
        // INIT VIEW
        initView();

        // On recreation the FragmentManager restores its fragments itself, so adding the main
        // fragment again would put a second one into the frame.
        if (savedInstanceState == null) {
            setFragment(Constants.FRAGMENT_MAIN, false, false, 0);
        }

        //Intent
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only a fresh launch handles an incoming share, and only text/plain ACTION_SEND fills the
        // main fragment's poster text.
        if (savedInstanceState == null && type != null) {
            if ("text/plain".equals(type) && Intent.ACTION_SEND.equals(action)) {
                final String shared_text = intent.getStringExtra(Intent.EXTRA_TEXT);
                // The committed transaction runs asynchronously, so the 500 ms delay lets the main
                // fragment create its views first; if by then the frame holds a different
                // fragment, the shared text is dropped.
                handlerSharedText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);
                        if (fragment instanceof FragmentMain) {
                            ((FragmentMain) fragment).etPosterText.setText(shared_text);
                        }
                    }
                }, 500);
            }
        }

        //Hint
        frameHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing show_hint as true stops the close_ad branch of the receiver from showing
                // the overlay again on later launches.
                frameHint.setVisibility(View.GONE);
                sPref.edit().putBoolean("show_hint", true).commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("error");
        filter.addAction("true");
        filter.addAction("close_ad");
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The progress dialog is dismissed before the error dialog is built, because both
                // are kept in dialogGenPoster and the new one overwrites the reference.
                if (intent.getAction().equals("error")) {
                    hideDialogGenPoster();
                    showDialogGenPosterError();
                }
                if (intent.getAction().equals("close_ad")) {
                    // The hint appears only while show_hint is still false, i.e. until the user
                    // has tapped it away once.
                    if (!sPref.getBoolean("show_hint", false))
                        frameHint.setVisibility(View.VISIBLE);
                }
            }
        };
        registerReceiver(receiver, new IntentFilter(filter));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver created by the matching onResume; each resume creates a new
        // one.
        unregisterReceiver(receiver);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handlerSharedText.removeCallbacksAndMessages(null);
        // Releases the DBLib opened in onCreate.
        dblib.closeDBLib();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(colorPrimary);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));
        // Status and navigation bar colours can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorPrimaryDark);
            getWindow().setNavigationBarColor(colorPrimary);
        }
    }

    private void initView() {
        appBar = findViewById(R.id.app_bar);

        llEmpty = findViewById(R.id.ll_empty);
        coordinator = findViewById(R.id.coordinator);

        bottomsheet = findViewById(R.id.bottomsheet);
        //hint
        frameHint = findViewById(R.id.frame_hint);

        rlBtns = findViewById(R.id.rl_btns);
        fabAdd = findViewById(R.id.fab_add);
        fabRefresh = findViewById(R.id.fab_refresh);
        fabShare = findViewById(R.id.fab_share);

        fabAddWord = findViewById(R.id.fab_add_word);
        fabAddElement = findViewById(R.id.fab_add_element);

        // Hide the buttons off-screen once the layout is measured
        rlBtns.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A duration of 0 makes the buttons jump off-screen with no visible slide.
                        // The listener then removes itself so later layout passes, such as those
                        // after showLLBtns, do not push the buttons away again.
                        hideLLBtns(0);
                        // removeOnGlobalLayoutListener exists from API 16; older versions only
                        // have the deprecated removeGlobalOnLayoutListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            rlBtns.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rlBtns.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                    }
                });
    }

    /**
     * Shows a plain-text share picker inside the bottom sheet. Picking an app dismisses the sheet
     * and starts that app's concrete version of shareIntent; packages whose name starts with
     * "com.android" are left out of the list.
     */
    private void shareText(String content) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);

        IntentPickerSheetView intentPickerSheet = new IntentPickerSheetView(this, shareIntent, getResources().getString(R.string.share_using), new IntentPickerSheetView.OnIntentPickedListener() {
            @Override
            public void onIntentPicked(IntentPickerSheetView.ActivityInfo activityInfo) {
                bottomsheet.dismissSheet();
                startActivity(activityInfo.getConcreteIntent(shareIntent));
            }
        });

        intentPickerSheet.setFilter(new IntentPickerSheetView.Filter() {
            @Override
            public boolean include(IntentPickerSheetView.ActivityInfo info) {
                return !info.componentName.getPackageName().startsWith("com.android");
            }
        });

        intentPickerSheet.setSortMethod(new Comparator<IntentPickerSheetView.ActivityInfo>() {
            @Override
            public int compare(IntentPickerSheetView.ActivityInfo lhs, IntentPickerSheetView.ActivityInfo rhs) {
                // rhs is compared with lhs, so labels are listed in reverse alphabetical order,
                // e.g. "Mail" before "Chat".
                return rhs.label.compareTo(lhs.label);
            }
        });

        bottomsheet.showWithSheetView(intentPickerSheet);
    }

    /**
     * At the root, a first press shows the exit snackbar, and a second press within 2000 ms closes
     * the app, or opens the rating dialog when entry_count is exactly 2. For example, a press at
     * t=10000 followed by one at t=11500 gives 12000 > 11500, so the second press exits. With a
     * back stack nothing is popped here; the drawing fragment is asked to show its close dialog,
     * and back() does the pop.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            if (back_pressed + 2000 <= System.currentTimeMillis()) {
                showSnackBar(getString(R.string.exit_app));
            } else {
                if ((sPref.getInt("entry_count", 0) == 2))
                    ratingDialog(getString(R.string.please_set_rating));
                else {
                    closeApp();
                }
            }
            // Updated after every root press, so each press restarts the 2000 ms window.
            back_pressed = System.currentTimeMillis();
        } else {

            Fragment drawFragment = fm.findFragmentById(R.id.frame_content);
            if (drawFragment instanceof FragmentDrawPoster) {
                ((FragmentDrawPoster) drawFragment).showDialogClosePoster();
            }
        }
    }

    /**
     * Calls the superclass handler directly, which pops the back stack without the confirmation
     * step in the override. It then slides the toolbar back in and moves the buttons off-screen
     * over 500 ms.
     */
    public void back() {
        super.onBackPressed();
        showToolbarAndFabDone();

        hideLLBtns(500);
    }

    /**
     * Reports RESULT_OK to any caller before finishing.
     */
    private void closeApp() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Above 4.0 stars, e.g. 5, opens the app's store listing and closes; any lower non-zero rating
     * shows a thanks toast and closes. Zero stars builds a new dialog with the given prompt
     * instead, and Cancel closes the app.
     */
    private void ratingDialog(String content) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .customView(R.layout.dialog_set_rating, true)
                .title(R.string.set_rating)
                .positiveText(R.string.rating)
                .negativeText(R.string.cancel_)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        if (ratingBar.getRating() > 4.0f) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obviren.postermaker")));
                            closeApp();
                        } else if (ratingBar.getRating() > 0.0f) {
                            Toast.makeText(MainActivity.this, getString(R.string.thanks), Toast.LENGTH_LONG).show();
                            closeApp();
                        } else {
                            ratingDialog(getString(R.string.please_select_rating));
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        closeApp();
                    }
                }).show();
        // These lookups run after show() and need dialog_set_rating to contain ratingBar and
        // tv_content.
        ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Layer 2 of a RatingBar's progress LayerDrawable is the progress layer, so only the
        // filled stars turn yellow.
        stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
    }


    /**
     * Moves the app bar up by its own height; showToolbarAndFabDone returns it to 0.
     */
    public void hideToolbarAndFabDone() {
        appBar.animate()
                .translationY(-appBar.getHeight())
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    private void showToolbarAndFabDone() {
        appBar.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }


    /**
     * Slides the button panel right by its width plus its right margin, so it ends fully past the
     * screen edge, e.g. width 200 and margin 16 give translationX 216. time is the duration in
     * milliseconds. The cast needs rlBtns to be a direct child of a CoordinatorLayout, and the
     * width is 0 until layout, which is why initView waits for a layout pass.
     */
    public void hideLLBtns(int time) {
        rlBtns.animate()
                .translationX(rlBtns.getWidth() + ((CoordinatorLayout.LayoutParams) rlBtns.getLayoutParams()).rightMargin)
                .setInterpolator(new DecelerateInterpolator(2))
                .setDuration(time)
                .start();
    }

    /**
     * Undoes hideLLBtns by returning to translationX 0 with the default duration.
     */
    public void showLLBtns() {
        rlBtns.animate()
                .translationX(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }


    public void showSnackBar(String text) {
        Snackbar.make(coordinator, text, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        Toast.makeText(MainActivity.this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog. Cancel stops the drawing fragment's
     * imageCreator and then goes through onBackPressed, which with a back stack shows the
     * fragment's close dialog rather than popping it.
     */
    public void showDialogGenPoster() {
        dialogGenPoster = new MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .title(R.string.generation_poster)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .cancelable(false)
                .negativeText(R.string.cancel_)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Fragment drawFragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);
                        if (drawFragment instanceof FragmentDrawPoster) {
                            ((FragmentDrawPoster) drawFragment).imageCreator.cancelGeneratePoster();
                        }
                        onBackPressed();
                    }
                })
                .build();
        dialogGenPoster.show();
    }

    /**
     * Retry asks the drawing fragment to generate the poster again; Cancel goes through
     * onBackPressed like the progress dialog.
     */
    private void showDialogGenPosterError() {
        dialogGenPoster = new MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .title(R.string.error)
                .content(R.string.try_again)
                .cancelable(false)
                .positiveText(R.string.retry_)
                .negativeText(R.string.cancel_)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Fragment drawFragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);
                        if (drawFragment instanceof FragmentDrawPoster) {
                            ((FragmentDrawPoster) drawFragment).generatePoster();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        onBackPressed();
                    }
                })
                .build();
        dialogGenPoster.show();
    }

    /**
     * Shows where the poster was saved. Open file hands the image to a viewer, and a snackbar
     * appears if no app can open it.
     */
    public void showDialogPosterSavePath(final String path) {
        dialogGenPoster = new MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .title(R.string.attention)
                .content(getString(R.string.poster_save_in) + path)
                .positiveText(R.string.open_file)
                .negativeText(R.string.close_)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // A file:// Uri fails from API 24, so the file goes out through the FileProvider.
                        intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", new File(path)), "image/*");
                        // NEW_TASK starts the viewer in its own task; GRANT_READ_URI_PERMISSION
                        // lets it read the content Uri returned by the FileProvider.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException exc) {
                            showSnackBar(getString(R.string.not_install_app_for_jpg));
                        }
                    }
                })
                .build();
        dialogGenPoster.show();
    }


    /**
     * Dismisses whichever dialog last assigned dialogGenPoster, and does nothing if none has been
     * built yet.
     */
    public void hideDialogGenPoster() {
        if (dialogGenPoster != null)
            dialogGenPoster.dismiss();
    }

    /* MENU */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs whenever the menu is prepared, so clearing first keeps each
        // inflate from adding duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Fragment
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);

        // The done item is forwarded only when the main fragment is showing, and the event still
        // passes on to the superclass.
        if (item.getItemId() == R.id.main_menu_done) {
            if (fragment instanceof FragmentMain) {
                ((FragmentMain) fragment).done();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
