/*
 * Shows the signed-in user's messages in a swipeable paged list, or an empty-state layout.
 * onCreateView asks UserController whether a user is ready. If so, it creates mList, requests page
 * 1 of 30 and wires the list listener; otherwise it only shows the empty layout. Each page arrives
 * in callback, which appends rows to mList, builds the adapter on page 1 and tracks haveNext from
 * pageInfo. onRefresh and onLoadMore send the shared request again, and onClick removes a row.
 */
package com.hq.app.fragment.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.message.MessageAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.view.MySwipListView;
import com.hq.tframework.fragment.BackHandledFragment;
import com.hq.tframework.view.abview.AbOnItemClickListener;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.MessageListsRequest;
import com.bralenor.api.response.MessageListsResponse;
import com.bralenor.api.table.MessageTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MessageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MessageFragment extends BaseShikuFragment implements AbOnItemClickListener,ApiClient.OnSuccessListener {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @InjectView(R.id.collect_list)
  MySwipListView mMessages;
  @InjectView(R.id.ll_empty)
  LinearLayout mEmptyLayout;
  @InjectView(R.id.ll_empty_text)
  TextView mEmptyText;
  @InjectView(R.id.ll_empty_subtext)
  TextView mEmptySubtext;
  private String mParam1;
  private String mParam2;
  private int position;
  private boolean hadIntercept;
  MessageListsRequest request;
  /**
   * mList and request exist only after the ready-user branch of onCreateView runs, which is the
   * only place this fragment registers itself as the list listener.
   */
  List<MessageTable> mList;
  /**
   * Cleared when a response has page equal to totalPage; onLoadMore sends no request while it is
   * false.
   */
  boolean haveNext = true;

  MessageAdapter mMessageAdapter;
  private OnFragmentInteractionListener mListener;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment MessageFragment.
   */
  public static MessageFragment newInstance(String param1, String param2) {
    // These statics are shared, so the fragment created last sets the flag, the title and the
    // empty right text.
    PopActivity.gShowNavigationBar = true;
    BackHandledFragment.titleResId = R.string.title_fragment_message;
    BackHandledFragment.topRightText = "";
    MessageFragment fragment = new MessageFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public MessageFragment() {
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
    View v = inflater.inflate(R.layout.layout_message, container, false);
    ButterKnife.inject(this, v);
    mEmptyText.setText("您还没有任何消息");
    mEmptySubtext.setText("");
    if (UserController.getInstance().isUserReady()) {
        mList = new ArrayList<MessageTable>();
        request = new MessageListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = "1";
        // The first load asks for 30 rows, while onRefresh asks for 10.
        request.pageParams.perPage = "30";
        apiClient.doMessageLists(request, this);
        initUI(true);
      } else {
        //显示没有登录图片
        initUI(false);
      }

    return v;
  }

  /**
   * true hides the empty layout and prepares paging with this fragment as the listener; false only
   * shows the empty layout.
   */
  private void initUI(boolean init) {
    if (init) {
      mEmptyLayout.setVisibility(View.GONE);
      mMessages.setPullLoadEnable(true);
      mMessages.setRefreshTime();
      mMessages.setXListViewListener(this);
    } else {
      mEmptyLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets the bound view fields back to null once the view is gone.
    ButterKnife.reset(this);
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    request = null;
    haveNext = true;
    // haveNext goes back to true, and the list is dropped together with the request.
    mList = null;
  }
  public void onButtonPressed(Uri uri) {
    // Forwards the uri only when a listener is set; onDetach clears it.
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void callback(JSONObject object) {
    if(getActivity() == null || getActivity().isFinishing() || getView() == null)
    {
      return;
    }
    // Ends the load-more indicator for every response, whether it has rows or not.
    mMessages.stopLoadMore();
    MessageListsResponse response = new MessageListsResponse(object);
    // A null data block or a page with no rows takes the else branch, which stops the refresh and
    // shows the empty layout.
    if (response.data != null && response.data.list.size() != 0) {
      // Values are compared as strings: page "2" of totalPage "2" is the last page, so load-more
      // is turned off.
      if (!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)) {
        haveNext = true;
      } else {
        haveNext = false;
        mMessages.setPullLoadEnable(false);
      }
      mList.addAll(response.data.list);
      // Page 1 builds a new adapter over mList, sized by the list's right-view width, with this
      // fragment handling clicks. Later pages only notify that adapter.
      if ("1".equals(response.data.pageInfo.page)) {
        mMessageAdapter = new MessageAdapter(getActivity(), mList, mMessages.getRightViewWidth(), this);
        mMessages.setRefreshTime();
        mMessages.stopRefresh();
        mMessages.setAdapter(mMessageAdapter);
        // Example: page "1" of totalPage "3" keeps load-more on.
        if (Integer.valueOf(response.data.pageInfo.totalPage) > 1) {
          mMessages.setPullLoadEnable(true);
        }
      } else {
        mMessageAdapter.notifyDataSetChanged();
      }
    } else {
      mMessages.stopRefresh();
      initUI(false);
    }
  }

  @Override
  public void onRefresh() {
    request = new MessageListsRequest();
    request.pageParams = new PageParamsData();
    request.pageParams.page = "1";
    request.pageParams.perPage = "10";
    // The list is cleared first, so the page-1 response replaces the rows. Before the first page
    // has come there is no adapter yet.
    mList.clear();
    if (mMessageAdapter != null) {
      mMessageAdapter.notifyDataSetChanged();
    }
    apiClient.doMessageLists(request, this);
  }

  @Override
  public void onLoadMore() {
    if (haveNext) {
      // Advances the shared request, so page "1" becomes "2" and the perPage last set is kept.
      int page = Integer.valueOf(request.pageParams.page);
      request.pageParams.page = String.valueOf(page + 1);
      apiClient.doMessageLists(request, this);
    }
  }

  @Override
  public void onClick(int position) {
    // Removes the clicked row from mList and notifies the adapter; a null item changes nothing.
    MessageTable message = (MessageTable) mMessageAdapter.getItem(position);
    if (message != null) {
      mList.remove(position);
      mMessageAdapter.notifyDataSetChanged();
    }
  }


  /**
   * The host implements this to receive the uri passed to onButtonPressed.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }

}
