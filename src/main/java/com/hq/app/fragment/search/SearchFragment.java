/*
 * Search entry screen inside PopActivity. newInstance sets the bar flag and title resource for
 * PopActivity. onCreateView builds the keyword box, the go button and a FlowTagLayout fed by an
 * ArrayAdapter over historyList, and onResume refills that list from SharedPrefsUtil. The go
 * button and a tag tap both go through search, which stores the keyword and opens
 * SearchResultFragment in a new PopActivity.
 */
package com.hq.app.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.flowtag.FlowTagLayout;
import com.hq.tframework.view.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword box and the stored search history as tags. Searching a non-blank keyword, or tapping a
 * tag, stores the keyword in the history and opens SearchResultFragment with it.
 */
public class SearchFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    EditText searchEt;
    FlowTagLayout ftlHistory;
    /**
     * historyAdapter holds this list by reference, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    List<String> historyList;
    ArrayAdapter<String> historyAdapter;

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        // A non-zero titleResId makes PopActivity show that string; the title string is not set
        // here.
        titleResId = R.string.title_fragment_search;
        topRightText = "";
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_search, container, false);
        searchEt = (EditText) v.findViewById(R.id.et_search_keyword);
        v.findViewById(R.id.tv_search_go).setOnClickListener(this);
        ftlHistory = (FlowTagLayout) v.findViewById(R.id.ftl_search_history);
        historyList = new ArrayList<>();
        // One TextView per keyword, built in code.
        historyAdapter = new ArrayAdapter<String>(getActivity(), 0, historyList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is reused only when it is a TextView; otherwise a new one is made.
                TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                // 6dp in pixels: at density 2, pad is 12, giving 12px vertical and 24px horizontal
                // padding.
                int pad = (int) (6 * getContext().getResources().getDisplayMetrics().density);
                tag.setPadding(2 * pad, pad, 2 * pad, pad);
                tag.setBackgroundColor(0xFFEEEEEE);
                tag.setText(getItem(position));
                return tag;
            }
        };
        ftlHistory.setAdapter(historyAdapter);
        ftlHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tag's own text is searched, so it is stored in the history again.
                search(historyList.get(position));
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Result screens opened from here store keywords too, so the tags are read again each time.
        historyList.clear();
        List<String> history = SharedPrefsUtil.getInstance(getActivity()).getSearchHistory();
        // A null history leaves no tags. Clearing first keeps repeated resumes from duplicating
        // tags.
        if (history != null) {
            historyList.addAll(history);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the go button is handled; any other id does nothing after the base's empty onClick.
        switch (v.getId()) {
            case R.id.tv_search_go:
                search(searchEt.getText().toString());
                break;
        }
    }

    /**
     * A blank keyword only shows a hint; any other is stored trimmed and searched.
     */
    private void search(String keyword) {
        // For example "  tea " is searched and stored as "tea", and null or "   " ends at the
        // hint.
        keyword = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            toast(getString(R.string.search_keyword_empty));
            return;
        }
        SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(keyword);
        // The keyword goes as the second argument; the first is an empty string.
        startActivityWithFragment(SearchResultFragment.newInstance("", keyword));
    }

    @Override
    public boolean onBackPressed() {
        // false lets back close this screen.
        return false;
    }
}
