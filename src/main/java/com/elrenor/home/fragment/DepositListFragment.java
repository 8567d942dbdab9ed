/*
 * Shows the user's withdrawal records in a list. onCreateView inflates the layout, binds an
 * adapter to mList and starts the load, and the RPC callback then replaces the list's contents and
 * shows or hides the empty view.
 */
package com.elrenor.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.adapter.DepositListAdapter;
import com.elrenor.network.model.WithdrawData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.WalletRPCManager;

import java.util.ArrayList;
import java.util.List;

/**
 * DepositAty's "提现列表" tab: the user's withdrawals (GetWithdraws).
 */
public class DepositListFragment extends Fragment {

	private View mEmptyView;
	/**
	 * The adapter is given this same list object, so the callback changes its contents in place
	 * and never reassigns it.
	 */
	private final List<WithdrawData> mList = new ArrayList<WithdrawData>();
	private DepositListAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deposit_list, container, false);
		mEmptyView = view.findViewById(R.id.deposit_list_empty);
		mAdapter = new DepositListAdapter(mList, getActivity());
		((ListView) view.findViewById(R.id.deposit_list)).setAdapter(mAdapter);
		// The load starts only after mAdapter and mEmptyView are set, because the callback uses
		// both.
		loadWithdraws();
		return view;
	}

	private void loadWithdraws() {
		new WalletRPCManager(getActivity()).getWithdraw(new ICallback<WithdrawData>() {

			@Override
			public void onSucc(WithdrawData data) {
			}

			@Override
			public void onSuccWithListResult(List<WithdrawData> datal) {
				// A result replaces the earlier rows rather than adding to them, and
				// notifyDataSetChanged makes the ListView redraw; an empty result shows the empty
				// view.
				mList.clear();
				mList.addAll(datal);
				mAdapter.notifyDataSetChanged();
				mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onError(String code, String message) {
				// On a server error code the empty view is shown whatever the list still holds,
				// and the server's message is toasted.
				mEmptyView.setVisibility(View.VISIBLE);
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable t) {
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
