// Stands in for com.haibin.calendarview.MonthView of the com.haibin:calendarview library.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import u686u31cu757u64fu7fau5a5u68e.u636u758u7f5u320u5dau784u620_2;

/**
 * One month as a grid of 6 rows x 7 columns. Each day of the month is drawn through the hooks
 * below (draw-selected for the selected day, then draw-text for every day); days of the
 * neighbouring months are left blank. Subclasses override the hooks to draw their own cells.
 */
public class MonthView extends View {
    static final int ROWS = 6;
    static final int COLUMNS = 7;
    static final float DEFAULT_ITEM_HEIGHT_DP = 56f;

    /** Background of the selected day. */
    protected Paint ޙ̪݂ٜ֩ظ = new Paint();
    /** Text of today. */
    protected Paint ـܱٱڨ = new Paint();
    /** Text of the selected day. */
    protected Paint ڳہֱ = new Paint();
    /** Text of a day that has scheme (extra) data. */
    protected Paint ݣܳڕب֡ݱݒܸ = new Paint();
    /** Secondary (smaller) text of a day that has scheme data. */
    protected Paint ޡ֤ߊݎ = new Paint();
    /** Text of a day outside the selectable range. */
    protected Paint ܙڅݐ̱ڄ = new Paint();
    /** Text of an ordinary day of the month; its size sets the baseline. */
    protected Paint ܣڅދݻߘٍ۪۠ = new Paint();

    /** Width of one cell in px (view width / 7). */
    protected int ٷ̛ܻ݂ر߉;
    /** Height of one cell in px (view height / 6). */
    protected int ܪځٓپߞ;
    /** Offset from a cell's top to the baseline of text centred vertically in the cell. */
    protected float ݘدںݻ̙ضߕ;

    private CalendarView owner;
    private int year;
    private int month;
    private int weekStart = Calendar.SUNDAY;
    private u636u758u7f5u320u5dau784u620_2 selected;

    public MonthView(Context context) {
        super(context);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        ݒڒ͖֫֒ػ̤ܿߠ();
    }

    /**
     * Paint set-up hook, called once from the constructor. Subclasses call super first and then
     * adjust the paints.
     */
    protected void ݒڒ͖֫֒ػ̤ܿߠ() {
        float text = sp(14);
        Paint[] texts = {ـܱٱڨ, ڳہֱ, ݣܳڕب֡ݱݒܸ, ޡ֤ߊݎ, ܙڅݐ̱ڄ, ܣڅދݻߘٍ۪۠};
        for (Paint p : texts) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(text);
            p.setStyle(Paint.Style.FILL);
        }
        ޡ֤ߊݎ.setTextSize(sp(10));
        ܣڅދݻߘٍ۪۠.setColor(0xFF333333);
        ـܱٱڨ.setColor(0xFFE53935);
        ڳہֱ.setColor(0xFF1E88E5);
        ݣܳڕب֡ݱݒܸ.setColor(0xFF333333);
        ޡ֤ߊݎ.setColor(0xFF888888);
        ܙڅݐ̱ڄ.setColor(0xFFBBBBBB);

        ޙ̪݂ٜ֩ظ.setAntiAlias(true);
        ޙ̪݂ٜ֩ظ.setStyle(Paint.Style.FILL);
        ޙ̪݂ٜ֩ظ.setColor(0xFFE3EFFF);
    }

    /** Called before the cells are drawn (item size and baseline are already set). */
    protected void ټוܻܘ() {
    }

    /** Draws the scheme mark of a day that has one. The plain view draws a small dot. */
    protected void ߓע̮߭ۧ(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar, int x,
            int y) {
        canvas.drawCircle(x + ٷ̛ܻ݂ر߉ / 2f, y + ܪځٓپߞ - dp(8), dp(2), ݣܳڕب֡ݱݒܸ);
    }

    /**
     * Draws the background of the selected day. Returns true if the day's text should then be
     * drawn in its selected style.
     */
    protected boolean ܪځٓپߞ(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar,
            int x, int y, boolean hasScheme) {
        float radius = Math.min(ٷ̛ܻ݂ر߉, ܪځٓپߞ) / 2f - dp(2);
        canvas.drawCircle(x + ٷ̛ܻ݂ر߉ / 2f, y + ܪځٓپߞ / 2f, radius, ޙ̪݂ٜ֩ظ);
        return true;
    }

    /** Draws the text of a day; the plain view draws the day number centred in the cell. */
    protected void ٷ̛ܻ݂ر߉(Canvas canvas, u636u758u7f5u320u5dau784u620_2 calendar, int x,
            int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = ڳہֱ;
        } else if (!isInRange(calendar)) {
            paint = ܙڅݐ̱ڄ;
        } else if (calendar.ـܱٱڨ()) {
            paint = ـܱٱڨ;
        } else if (hasScheme) {
            paint = ݣܳڕب֡ݱݒܸ;
        } else {
            paint = ܣڅދݻߘٍ۪۠;
        }
        canvas.drawText(String.valueOf(calendar.ڷڢܳޥ()), x + ٷ̛ܻ݂ر߉ / 2f,
                y + ݘدںݻ̙ضߕ, paint);
    }

    // ---- state set by CalendarView ----

    void setOwner(CalendarView owner) {
        this.owner = owner;
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
        invalidate();
    }

    void setSelectedDay(u636u758u7f5u320u5dau784u620_2 day) {
        this.selected = day;
        invalidate();
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    u636u758u7f5u320u5dau784u620_2 getSelectedDay() {
        return selected;
    }

    private boolean isInRange(u636u758u7f5u320u5dau784u620_2 day) {
        return owner == null || owner.isInRange(day);
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = Math.round(dp(DEFAULT_ITEM_HEIGHT_DP) * ROWS);
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMetrics(w, h);
    }

    private void updateMetrics(int w, int h) {
        ٷ̛ܻ݂ر߉ = w / COLUMNS;
        ܪځٓپߞ = h / ROWS;
        Paint.FontMetrics fm = ܣڅދݻߘٍ۪۠.getFontMetrics();
        ݘدںݻ̙ضߕ = ܪځٓپߞ / 2f + (fm.descent - fm.ascent) / 2f - fm.descent;
    }

    /** Column (0-6) of the first day of the shown month. */
    int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return WeekBar.columnOf(c.get(Calendar.DAY_OF_WEEK), weekStart);
    }

    int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateMetrics(getWidth(), getHeight());
        if (ٷ̛ܻ݂ر߉ <= 0 || ܪځٓپߞ <= 0) {
            return;
        }
        ټוܻܘ();
        int first = firstColumn();
        int days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            int index = first + d - 1;
            int x = (index % COLUMNS) * ٷ̛ܻ݂ر߉;
            int y = (index / COLUMNS) * ܪځٓپߞ;
            u636u758u7f5u320u5dau784u620_2 day = new u636u758u7f5u320u5dau784u620_2(year, month, d);
            // This stand-in keeps no scheme (per-day extra) data, so no day has one.
            boolean hasScheme = false;
            boolean isSelected = false;
            if (day.equals(selected)) {
                isSelected = ܪځٓپߞ(canvas, day, x, y, hasScheme);
            }
            ٷ̛ܻ݂ر߉(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    // ---- touch ----

    /** The day of the shown month in the cell at (x, y) px, or null for a blank cell. */
    u636u758u7f5u320u5dau784u620_2 dayAt(float x, float y) {
        if (ٷ̛ܻ݂ر߉ <= 0 || ܪځٓپߞ <= 0 || x < 0 || y < 0) {
            return null;
        }
        int col = (int) (x / ٷ̛ܻ݂ر߉);
        int row = (int) (y / ܪځٓپߞ);
        if (col >= COLUMNS || row >= ROWS) {
            return null;
        }
        int d = row * COLUMNS + col - firstColumn() + 1;
        if (d < 1 || d > daysInMonth()) {
            return null;
        }
        return new u636u758u7f5u320u5dau784u620_2(year, month, d);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                u636u758u7f5u320u5dau784u620_2 day = dayAt(event.getX(), event.getY());
                if (day != null) {
                    performClick();
                    onDayTapped(day);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDayTapped(u636u758u7f5u320u5dau784u620_2 day) {
        if (owner != null) {
            owner.onDayTapped(day);
        } else {
            setSelectedDay(day);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v,
                getResources().getDisplayMetrics());
    }
}
