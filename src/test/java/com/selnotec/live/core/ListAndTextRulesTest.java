/*
 * Pins down small utility rules and the two base list adapters in isolation. The first test covers
 * the duration, date, HLS-URL and rounding helpers. The second drives TextViewUtils.makeExpandable
 * inside a real activity. The third checks BaseAdapter's click callback and its load-more trigger
 * while a RecyclerView scrolls. The fourth walks BaseExpandableAdapter's flat layout of headers,
 * children and footers, including grid span sizes.
 */
package com.selnotec.live.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.base.BaseAdapter;
import com.selnotec.live.base.BaseViewHolder;
import com.selnotec.live.base.TextLinkSpan;
import com.selnotec.live.base.adapter.BaseExpandableAdapter;
import com.selnotec.live.util.CommonUtils;
import com.selnotec.live.util.TextViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAndTextRulesTest {

    @Test
    public void durationDateAndHlsRules() {
        // 65_000 ms is 65 s, giving 01:05; 3_660_000 ms is 61 minutes, and the result 61:00 shows
        // that minutes are not rolled over into hours.
        assertEquals("01:05", CommonUtils.formatDuration(65_000));
        assertEquals("61:00", CommonUtils.formatDuration(3_660_000));
        Calendar day = Calendar.getInstance();
        day.set(2021, Calendar.MARCH, 4);
        // The date format is day/month/year, zero-padded; a null Calendar gives an empty string
        // rather than an exception.
        assertEquals("04/03/2021", CommonUtils.formatDate(day));
        assertEquals("", CommonUtils.formatDate(null));
        assertTrue(CommonUtils.isM3u8Url("https://live.example/radio/playlist.m3u8"));
        assertFalse(CommonUtils.isM3u8Url("https://live.example/radio/track.mp3"));
        // 1.2351 to two places gives 1.24, so the helper rounds to the nearest value rather than
        // truncating, which would give 1.23; the delta of 0 demands an exact double match.
        assertEquals(1.24, CommonUtils.roundTo(1.2351, 2), 0);
    }

    @Test
    public void makeExpandableAddsSuffixLinkThatToggles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView textView = new TextView(activity);
        textView.setText("Short summary");
        activity.setContentView(textView);

        // The idle lets any work that makeExpandable posted to the main looper run before the text
        // is read; even this one-line text gets the link appended after a space.
        TextViewUtils.makeExpandable(textView, 3, "Xem th\u00eam", true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Short summary Xem th\u00eam", textView.getText().toString());
        TextLinkSpan[] links = ((Spanned) textView.getText()).getSpans(0, textView.getText().length(), TextLinkSpan.class);
        assertEquals(1, links.length);

        // Clicking the single TextLinkSpan swaps the suffix for the other label while keeping the
        // original text in front.
        links[0].onClick(textView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Short summary Thu g\u1ecdn", textView.getText().toString());
    }

    @Test
    public void baseAdapterReportsClicksAndLoadsMoreOnceUntilListGrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Twenty rows of height 100 in a view 500 pixels tall means about five fit on screen, so a
        // scroll is needed to reach the end.
        BaseAdapter<String> adapter = new BaseAdapter<String>(new ArrayList<>(numbers(0, 20))) {
            @Override
            public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new BaseViewHolder(row);
            }
        };
        List<Integer> clicks = new ArrayList<>();
        // A one-element array lets the lambda bump a counter, since a lambda can only capture
        // effectively final locals.
        int[] loads = {0};
        adapter.setOnItemClickListener(clicks::add);
        recyclerView.setAdapter(adapter);
        adapter.attachToRecyclerView(recyclerView, () -> loads[0]++);
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(400, 500));
        shadowOf(Looper.getMainLooper()).idle();

        // The click listener receives the adapter position, here 2.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(2), clicks);

        // The first long scroll reaches the end and fires one load; the second scroll, still at
        // the end, must not fire again while the list has not grown.
        recyclerView.scrollBy(0, 5_000);
        recyclerView.scrollBy(0, 100);
        assertEquals(1, loads[0]);

        // Appending five items makes the list longer, which re-arms the trigger, so scrolling to
        // the new end loads a second time.
        adapter.appendItems(numbers(20, 25));
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.scrollBy(0, 5_000);
        assertEquals(2, loads[0]);

        // Given back its own list, the adapter keeps its items.
        adapter.setItems(adapter.getItems());
        assertEquals(25, adapter.getItemCount());
    }

    @Test
    public void sectionedAdapterMapsPositionsToGroupsChildrenAndFooters() {
        // The groups have 2, 0 and 3 children, and group 1 is collapsed. With footers on, the flat
        // order is H0 at 0, its children at 1 and 2, F0 at 3, H1 at 4 with no footer, H2 at 5, its
        // children at 6 to 8 and F2 at 9: ten positions in all.
        int[] children = {2, 0, 3};
        List<String> bound = new ArrayList<>();
        BaseExpandableAdapter adapter = new BaseExpandableAdapter() {
            @Override
            public int getGroupCount() {
                return children.length;
            }

            @Override
            public int getChildCount(int groupPosition) {
                return children[groupPosition];
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Null is never used, because the test builds its own holder and calls
                // onBindViewHolder directly; no RecyclerView ever asks this adapter for one.
                return null;
            }

            @Override
            public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, boolean isExpanded) {
                bound.add("H" + groupPosition + (isExpanded ? "+" : "-"));
            }

            @Override
            public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, int position) {
                bound.add("C" + groupPosition + "." + childPosition + "@" + position);
            }

            @Override
            public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
                bound.add("F" + groupPosition);
            }
        };
        adapter.setFootersEnabled(true);
        adapter.collapseGroup(1);
        // One holder is reused for every position; the bind callbacks only record strings and
        // never touch its view.
        BaseViewHolder holder = new BaseViewHolder(new TextView(Robolectric.buildActivity(Activity.class).get()));
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(holder, position);
        }
        assertEquals(Arrays.asList("H0+", "C0.0@1", "C0.1@2", "F0", "H1-", "H2+", "C2.0@6", "C2.1@7", "C2.2@8", "F2"), bound);

        GridLayoutManager grid = new GridLayoutManager(holder.itemView.getContext(), 3);
        adapter.setLayoutManager(grid);
        // In a three-span grid the header at 0 and the footer at 3 each take the full row, while a
        // child takes a single cell.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));

        // After collapseAll and expanding group 2, the order is H0 at 0, H1 at 1, H2 at 2, three
        // children at 3 to 5 and F2 at 6. That is seven items, with a footer only on the expanded
        // group.
        adapter.collapseAll();
        adapter.expandGroup(2);
        assertEquals(BaseExpandableAdapter.TYPE_HEADER, adapter.getItemViewType(1));
        assertEquals(BaseExpandableAdapter.TYPE_CHILD, adapter.getItemViewType(3));
        assertEquals(7, adapter.getItemCount());
    }

    /**
     * Labels run from "item from" up to but excluding to, so numbers(20, 25) adds five.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add("item " + i);
        }
        return list;
    }
}
