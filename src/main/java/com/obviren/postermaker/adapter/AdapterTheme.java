/*
 * Binds a list of themes to a RecyclerView and draws, for each row, a 200×200 preview bitmap that
 * paints sample words and rounded badges in that theme's colors over its double-rectangle border.
 * Selection lives in each Theme's check flag. Tapping a row clears every flag through
 * themesUnchecked, sets the tapped theme's flag, redraws the old and new rows, and saves the
 * tapped theme's id under "theme_id". getCheckId reads the current selection back.
 */
package com.obviren.postermaker.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.postermaker.R;
import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.draw.PosterBorders;
import com.obviren.postermaker.object.Theme;
import com.obviren.postermaker.util.Constants;
import com.obviren.postermaker.viewholder.ViewHolderTheme;

import java.util.List;

public class AdapterTheme extends RecyclerView.Adapter<ViewHolderTheme> {

    /**
     * The caller's list is stored by reference, and the check flags on its Theme objects are
     * changed in place.
     */
    private final List<Theme> themes;
    private final MainActivity activity;

    public AdapterTheme(MainActivity activity, List<Theme> themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @NonNull
    @Override
    public ViewHolderTheme onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_theme, parent, false);
        return new ViewHolderTheme(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheme holder, int position) {
        final Theme theme = themes.get(position);

        // Preview size in pixels. The fixed y offsets and width fractions below are laid out for
        // this 200-pixel square.
        int width = 200;
        int height = 200;
        int border_width = 13;

        // Theme preview

        int roundRadius = 25;
        int roundRadiusMini = 10;
        float textMainSize = 40;
        float textSmallSize = 35;
        float textGraphicSize = 38;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(theme.background);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/arial.ttf"));

        // The border is drawn before any text or shape so they paint over it; a null border leaves
        // only the plain background.
        Bitmap border = PosterBorders.getBorder(width, height, border_width, theme.border_1, theme.border_2, Constants.POSTER_BORDER_DOUBLE_RECT);
        if (border !=  null) {
            canvas.drawBitmap(border, 0, 0, paint);
        }

        // Text_1
        paint.setColor(theme.text_1);
        paint.setTextSize(textSmallSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Poster", width / 2, 45, paint);

        paint.setColor(theme.graphic_1);
        // With width 200 the badge spans x 25 to 175 and y 52 to 100, framing the "MAKER" baseline
        // at y 90.
        canvas.drawRoundRect(new RectF(width * 0.125f,  52, width * 0.875f, 100), roundRadius, roundRadius, paint);

        paint.setColor(theme.text_on_graphic_1);
        paint.setTextSize(textGraphicSize);
        canvas.drawText("MAKER", width / 2, 90, paint);

        paint.setColor(theme.graphic_2);
        canvas.drawRoundRect(new RectF(width * 0.225f,  105, width * 0.775f, 148), roundRadiusMini, roundRadiusMini, paint);

        paint.setColor(theme.text_on_graphic_2);
        paint.setTextSize(textMainSize);
        canvas.drawText("Text", width / 2, 140, paint);

        paint.setColor(theme.text_2);
        paint.setTextSize(30);
        canvas.drawText("Editor", width / 2, 175, paint);

        holder.ivSkin.setImageBitmap(bitmap);

        // Check
        holder.ivCheck.setVisibility(theme.check ? View.VISIBLE : View.GONE);
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flag is cleared before the tapped one is set, so exactly one theme ends
                // checked. With nothing checked before, the old row reported is 0.
                int lastCheck = themesUnchecked();
                theme.check = true;

                // Both rows are rebound so the old check mark hides and the new one shows. Tapping
                // the row that is already checked just redraws it twice.
                notifyItemChanged(lastCheck);
                notifyItemChanged(position);

                // The saved value is the theme's id, not its list position.
                activity.sPref.edit().putInt("theme_id", theme.id).commit();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Resets the check flag on every theme and returns the index of the last one that was set, or
     * 0 when none was, so the caller always has a row to refresh.
     */
    private int themesUnchecked() {
        int lastCheck = 0;
        for (int i = 0; i < themes.size(); i++) {
            Theme theme = themes.get(i);
            if (theme.check) {
                lastCheck = i;
            }
            theme.check = false;
        }
        return lastCheck;
    }

    /**
     * Scans in list order and returns the id of the first checked theme, or -1 when none is
     * checked.
     */
    public int getCheckId() {
        for (int i = 0; i < themes.size(); i++) {
            Theme theme = themes.get(i);
            if (theme.check) {
                return theme.id;
            }
        }
        return -1;
    }

}
