/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv) IndexableLayout: a RecyclerView of
 * the adapter's entries sorted and grouped by the first letter of their pinyin (TinyPinyin;
 * A-Z, then "#" for the rest), each group under a title row, with a letter bar on the right
 * that scrolls to a group and, with setOverlayStyle_Center, shows the touched letter in the middle.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    private static final String OTHER = "#";
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView centerOverlay;
    private RecyclerView.LayoutManager layoutManager;
    private int compareMode = 0;
    private IndexableAdapter<? extends IndexableEntity> adapter;
    private final List<Row> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        // Only the list and the letter bar are added here, so no group title stays pinned over the
        // list while scrolling, unlike the library, whose layout keeps the current group's title
        // stuck at the top by default.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    /** 0: order by index letter only (entries keep their order in a group); otherwise by whole pinyin. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.setObserver(null);
        this.adapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    /** Shows the touched index letter large in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (centerOverlay != null) return;
        centerOverlay = new TextView(getContext());
        centerOverlay.setGravity(Gravity.CENTER);
        centerOverlay.setTextColor(Color.WHITE);
        centerOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(dp(8));
        centerOverlay.setBackgroundDrawable(bg);
        centerOverlay.setVisibility(GONE);
        addView(centerOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private void rebuild() {
        rows.clear();
        letters.clear();
        if (adapter != null) {
            List<Row> contents = new ArrayList<>();
            List<? extends IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String pinyin = toPinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                contents.add(Row.content(entity, i, pinyin, indexLetter(pinyin)));
            }
            Collections.sort(contents, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = letterOrder(a.title) - letterOrder(b.title);
                    if (byLetter != 0 || compareMode == 0) return byLetter;
                    return a.pinyin.compareTo(b.pinyin);
                }
            });
            String current = null;
            for (Row row : contents) {
                if (!row.title.equals(current)) {
                    current = row.title;
                    letters.add(current);
                    rows.add(Row.title(current));
                }
                rows.add(row);
            }
        }
        rebuildIndexBar();
        rowAdapter.notifyDataSetChanged();
    }

    private void rebuildIndexBar() {
        indexBar.removeAllViews();
        for (String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(Color.parseColor("#666666"));
            indexBar.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(18)));
        }
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        if (letters.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int count = indexBar.getChildCount();
                int height = indexBar.getHeight();
                int i = height <= 0 ? 0 : (int) (event.getY() / height * count);
                i = Math.max(0, Math.min(count - 1, i));
                String letter = letters.get(i);
                scrollToLetter(letter);
                if (centerOverlay != null) {
                    centerOverlay.setText(letter);
                    centerOverlay.setVisibility(VISIBLE);
                }
                return true;
            default:
                if (centerOverlay != null) centerOverlay.setVisibility(GONE);
                return true;
        }
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (row.type == TYPE_TITLE && row.title.equals(letter)) {
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static String toPinyin(String text) {
        if (text == null) return "";
        return Pinyin.toPinyin(text, "").toUpperCase(Locale.US);
    }

    private static String indexLetter(String pinyin) {
        if (pinyin.length() > 0) {
            char c = pinyin.charAt(0);
            if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        }
        return OTHER;
    }

    private static int letterOrder(String letter) {
        return OTHER.equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class Row {
        int type;
        String title;
        IndexableEntity entity;
        int originalPosition;
        String pinyin;

        static Row title(String title) {
            Row row = new Row();
            row.type = TYPE_TITLE;
            row.title = title;
            return row;
        }

        static Row content(IndexableEntity entity, int originalPosition, String pinyin, String title) {
            Row row = new Row();
            row.type = TYPE_CONTENT;
            row.entity = entity;
            row.originalPosition = originalPosition;
            row.pinyin = pinyin;
            row.title = title;
            return row;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            IndexableAdapter raw = adapter;
            if (row.type == TYPE_TITLE) {
                raw.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
                return;
            }
            raw.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.entity);
                    }
                }
            });
        }
    }
}
