/*
 * Shows the user's score total above a paged list of score log rows, with pull-to-refresh and
 * load-more. onCreateView binds the views, attaches an empty adapter, shows a loading dialog and
 * requests page 1 of 10 rows. refresh and loadMore send the request again for page 1 or for the
 * next page. Every response lands in callback, which appends rows to the shared mScoreList, sets
 * haveNext from pageInfo and rewrites the total label.
 */
package com.hq.app.fragment.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.income.MyIncomeAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.UserIncomeRequest;
import com.bralenor.api.response.UserIncomeResponse;
import com.bralenor.api.table.Score_logsTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyIncomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyIncomeFragment extends BaseShikuFragment implements BaseRefreshListener , ApiClient.OnSuccessListener{

  @InjectView(R.id.tv_ad_income)
  TextView tvAdIncome;
  @InjectView(R.id.square_list)
  MyListView2 lvIncome;
  @InjectView(R.id.ptrl_sv)
  PullToRefreshLayout ptrlSV;
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private String mParam1;
  private String mParam2;

  UserIncomeRequest userIncomeRequest;
  UserIncomeResponse userIncomeResponse;
  /**
   * True until a response has page equal to totalPage; loadMore sends no request while it is
   * false.
   */
  private boolean haveNext = true;
  ArrayList<Score_logsTable> mScoreList;
  MyIncomeAdapter adapter;
  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment MyIncomeFragment.
   */
  public static MyIncomeFragment newInstance(String param1, String param2) {
    // These statics are shared by all fragments, so whichever fragment is created last sets them.
    PopActivity.gShowNavigationBar = true;
    titleResId = R.string.txt_user_wdsr;
    MyIncomeFragment fragment = new MyIncomeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public MyIncomeFragment() {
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.layout_myincome, container, false);
    // Views must be bound first, because ptrlSV and lvIncome are null until inject runs.
    ButterKnife.inject(this, v);
    ptrlSV.setRefreshListener(this);
    initData();
    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
    myProgressDialog.show();
    userIncomeRequest =  new UserIncomeRequest();
    userIncomeRequest.pageParams = new PageParamsData();
    userIncomeRequest.pageParams.page = "1";
    userIncomeRequest.pageParams.perPage = "10";
    apiClient.doUserIncome(userIncomeRequest,this);
    return v;
  }


  /**
   * Gives the list an empty adapter before any response arrives; callback replaces it when page 1
   * comes back.
   */
  private void initData() {
    mScoreList = new ArrayList<Score_logsTable>();
    adapter = new MyIncomeAdapter(getActivity(), mScoreList);
    lvIncome.setAdapter(adapter);

  }

  private void initUI(UserIncomeResponse userIncomeResponse) {
    // An empty or null score is shown as 0 with the same suffix.
    if(TextUtils.isEmpty(userIncomeResponse.data.scores) || userIncomeResponse.data.scores.equals("") || userIncomeResponse.data.scores == null) {
      tvAdIncome.setText("0 积分");
    } else {
      tvAdIncome.setText(userIncomeResponse.data.scores+" 积分");
    }

  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets the bound view fields back to null once the view is gone.
    ButterKnife.reset(this);
  }
  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onStart() {
    super.onStart();
  }


  @Override
  public void refresh() {
    // Clearing the list before the request lets the page-1 response fill it afresh instead of
    // appending to old rows.
    userIncomeRequest =  new UserIncomeRequest();
    userIncomeRequest.pageParams = new PageParamsData();
    userIncomeRequest.pageParams.page = "1";
    userIncomeRequest.pageParams.perPage = "10";
    mScoreList.clear();
    adapter.notifyDataSetChanged();
    apiClient.doUserIncome(userIncomeRequest,this);
  }
  @Override
  public void loadMore() {
    if(haveNext) {
      // Example: after page "2", the parsed 2 becomes "3", with perPage 10.
      int page = Integer.valueOf(userIncomeRequest.pageParams.page);
      userIncomeRequest.pageParams = new PageParamsData();
      userIncomeRequest.pageParams.page = String.valueOf(page+1);
      userIncomeRequest.pageParams.perPage = "10";
      apiClient.doUserIncome(userIncomeRequest,this);
    } else {
      ptrlSV.finishLoadMore();
    }
  }

  @Override
  public void callback(JSONObject object) {
    // A response can arrive after the activity has gone or is finishing, or after the view is gone.
    // In that case it is dropped before any view is touched.
    if(getActivity() == null || getActivity().isFinishing() || getView() == null)
    {
      return;
    }
    // Closes the loading dialog from onCreateView if it is still up.
    if (null != myProgressDialog && myProgressDialog.isShowing()) {
      myProgressDialog.dismiss();
    }
    userIncomeResponse = new UserIncomeResponse(object);
      // pageInfo values are compared as strings: page "3" of totalPage "3" is the last page, so
      // haveNext is cleared and the refresh ends.
      if (!userIncomeResponse.data.pageInfo.totalPage.equals(userIncomeResponse.data.pageInfo.page)) {
        haveNext = true;
      } else {
        haveNext = false;
        ptrlSV.finishRefresh();
      }
      mScoreList.addAll(userIncomeResponse.data.list);
      // Page 1 comes from onCreateView or refresh, so it gets a new adapter over mScoreList and
      // ends the refresh. Later pages only notify the current adapter.
      if ("1".equals(userIncomeResponse.data.pageInfo.page)) {
        adapter = new MyIncomeAdapter(getActivity(), mScoreList);
        lvIncome.setAdapter(adapter);
        ptrlSV.finishRefresh();
        if (Integer.valueOf(userIncomeResponse.data.pageInfo.totalPage) > 1) {
        }
      } else {
        adapter.notifyDataSetChanged();
      }
      // Runs after every response, so a load-more gesture always ends.
      ptrlSV.finishLoadMore();
      // The label is rewritten from every response, not only from page 1.
      initUI(userIncomeResponse);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // haveNext goes back to its initial true along with the cleared references.
    userIncomeRequest = null;
    userIncomeResponse = null;
    mScoreList = null;
    adapter = null;
    haveNext = true;
  }

}
