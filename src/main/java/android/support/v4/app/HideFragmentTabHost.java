/*
 * Builds its own tab strip and content area in code and keeps each tab's fragment class and
 * arguments keyed by tag. On every tab change it finds the tag's fragment in the FragmentManager
 * or creates it through the fragment factory, hides the previous fragment and commits at once.
 * setup(manager, containerId) must come before addTab, because changes are ignored while the
 * manager is null and the first tab's fragment would not appear.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab host whose tabs are fragments. Switching tabs hides the old tab's fragment and shows the
 * new one (adding it the first time), so each tab keeps its views and state.
 */
public class HideFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<? extends Fragment>> classes = new HashMap<>();
    private final Map<String, Bundle> arguments = new HashMap<>();
    private FragmentManager manager;
    private int containerId;
    private Fragment current;

    public HideFragmentTabHost(Context context) {
        super(context, null);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        tabs.setOrientation(TabWidget.HORIZONTAL);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        // The stock tab content frame gets zero size, because fragments are drawn in the container
        // passed to setup instead.
        root.addView(content, new LinearLayout.LayoutParams(0, 0));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The no-argument TabHost setup looks up the tabs and tabcontent children by id, so it
        // must run after both are added.
        setup();
        setOnTabChangedListener(this);
    }

    /**
     * The fragments go into the view with containerId, through manager.
     */
    public void setup(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void addTab(TabSpec spec, Class<? extends Fragment> fragment, Bundle args) {
        classes.put(spec.getTag(), fragment);
        arguments.put(spec.getTag(), args);
        // Each tab's TabHost content is an empty dummy frame; what the user sees is the fragment.
        addTab(spec.setContent(tag -> new FrameLayout(getContext())));
        // The first tab becomes current without a change being reported: show its fragment now.
        if (current == null && spec.getTag().equals(getCurrentTabTag())) {
            onTabChanged(spec.getTag());
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Looking up by tag first reuses a fragment the manager already holds, such as one
        // restored after recreation, instead of adding a second one.
        Fragment next = manager.findFragmentByTag(tabId);
        if (next == null) {
            next = manager.getFragmentFactory().instantiate(getContext().getClassLoader(), classes.get(tabId).getName());
            next.setArguments(arguments.get(tabId));
            transaction.add(containerId, next, tabId);
        } else {
            transaction.show(next);
        }
        if (current != null && current != next) {
            transaction.hide(current);
        }
        current = next;
        // Commits synchronously so the manager matches current before the next change; allowing
        // state loss keeps a change after the state is saved from throwing.
        transaction.commitNowAllowingStateLoss();
    }
}
