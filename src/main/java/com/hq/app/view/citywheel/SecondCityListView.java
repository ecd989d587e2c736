/*
 * Shows a province and city picker in a dialog: it fetches the top-level list (pid "0"), builds a
 * dialog with two wheels, and reloads the second wheel with the children of the selected
 * first-level entry each time the first wheel moves. showCitySelect runs two chained requests and
 * builds the dialog in the inner callback; getSelectRegionDialog and updateCities depend on
 * provinces already being filled. The provinces and cities lists are shared between callbacks,
 * wheels and the confirm handler, which stores the chosen names and ids in public fields and
 * writes the joined names to city_text.
 */
package com.hq.app.view.citywheel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.hq.tframework.view.iosdialog.widget.MyAlertDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.CityListsRequest;
import com.bralenor.api.response.CityListsResponse;
import com.bralenor.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class SecondCityListView {
	/**
	 * Top-level entries in first-wheel order, replaced on each successful open.
	 */
	ArrayList<CityTable> provinces = new ArrayList<CityTable>();
	public String province;
	public String cateFirstId;
	public String cateSecondId;
	/**
	 * Children of the currently selected entry, in second-wheel order; emptied by the first
	 * wheel's listener and refilled by a matching response.
	 */
	ArrayList<CityTable> cities = new ArrayList<CityTable>();
	public String scity;
	WheelView country, cityW;
	boolean isshow = false;
	Activity context;
	ApiClient apiClient;
	TextView city_text;
	public SecondCityListView(Activity context,ApiClient apiClient,TextView city_text){
		this.context=context;
		this.apiClient=apiClient;
		this.city_text=city_text;
	}
	/**
	 * isshow blocks a second open while requests are pending. It is cleared in the inner success
	 * callback, or when either request fails.
	 */
	public void showCitySelect(){
		// Ignores calls while an earlier call's requests are still pending.
		if(isshow)
			return;
		isshow = true;
		final ApiClient.OnFailListener failed = new ApiClient.OnFailListener() {
			@Override
			public void callback(JSONObject json) {
				isshow = false;
			}
		};
		// Requests up to 1000 entries under pid "0"; the wheel is filled from the nested request's
		// response.
		CityListsRequest request = CityListsRequest
				.getInstance();
		request.pid = "0";
		request.pageParams = new PageParamsData();
		request.pageParams.perPage = "1000";
		apiClient.doCityLists(request,
				new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject json) {

						CityListsRequest request = CityListsRequest
								.getInstance();
						request.pid = "0";
						apiClient.doCityLists(request,
								new ApiClient.OnSuccessListener() {
									@Override
									public void callback(JSONObject json) {
										// Emptied before adding so entries from a previous open
										// are not kept twice.
										provinces.clear();

										CityListsResponse response = CityListsResponse
												.getInstance().fromJson(json);

										provinces.addAll(response.data.list);

										// Must follow the fill above, because the adapter copies
										// names from provinces when built.
										View view = getSelectRegionDialog();
										MyAlertDialog dialog = new MyAlertDialog(
												context)
												.builder()
												.setTitle("选择城市")
												.setView(view)
												.setNegativeButton(
														context.getString(R.string.cancel),
														new View.OnClickListener() {
															@Override
															public void onClick(
																	View v) {

															}
														})
												.setPositiveButton(
														context.getString(R.string.confirm),
														new View.OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																StringBuffer sb = new StringBuffer();
																// The first wheel's position picks the entry;
																// position 3 gives provinces.get(3)'s name and id.
																province = provinces
																		.get(country
																				.getCurrentItem()).name;
																cateFirstId = provinces
																		.get(country
																				.getCurrentItem()).id;
																sb.append(
																		provinces
																				.get(country
																						.getCurrentItem()).name)
																		.append(" ");
																// If cities is empty (not loaded yet), no city is
																// chosen.
																if (cities.size() != 0) {// 省改变时cities可能还没有值，此时取值会越界
																	// Valid only while cities holds the reply for the
																	// current first-level entry, which the response
																	// handler guarantees by dropping stale replies.
																	scity = cities
																			.get(cityW
																					.getCurrentItem()).name;
																	cateSecondId = cities
																			.get(cityW
																					.getCurrentItem()).id;
																	sb.append(
																			cities.get(cityW
																					.getCurrentItem()).name)
																			.append(" ");
																} else {
																	// Empty strings rather than null, so the text below
																	// becomes just the province name.
																	scity = "";
																	cateSecondId = "";
																}
																// The two names are joined with no separator.
																city_text.setText(province+scity);
															}
														});
										dialog.show();
										// Reset after showing, so a later call fetches fresh data
										// and opens another dialog.
										isshow = false;
									}
								}, failed);
					}
				}, failed);
	}
	
	/**
	 * Builds the view with the province and city wheels
	 */
	private View getSelectRegionDialog() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.wheelcity_cate_second_layout, null);
		country = (WheelView) view.findViewById(R.id.wheelcity_country);
		// Three rows of each wheel are visible.
		country.setVisibleItems(3);
		CountryAdapter countryAdapter = new CountryAdapter(context);
		countryAdapter.setTextColor(context.getResources().getColor(R.color.bg_Main4));
		country.setViewAdapter(countryAdapter);

		// set city
		cityW = (WheelView) view.findViewById(R.id.wheelcity_city);
		cityW.setVisibleItems(3);
		// Fetches children of entry 0; throws IndexOutOfBoundsException if the top-level list came
		// back empty.
		updateCities(cityW, 0);

		// Each scroll empties the shared cities list and sends a new request. Only the response
		// for the current first-level item refills it.
		country.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Emptied at once so a confirm before the new reply arrives picks no city from the
				// previous entry.
				cities.clear();
				updateCities(cityW, newValue);
			}
		});

		cityW.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		country.setCurrentItem(0);
		// Set before children arrive; the response handler later sets this wheel back to 0.
		cityW.setCurrentItem(1);
		return view;
	}

	/**
	 * Updates cities wheel items
	 */
	private void updateCities(final WheelView city, final int index) {
		CityListsRequest request = CityListsRequest.getInstance();
		// The selected entry's id is the parent id for this request.
		request.pid = provinces.get(index).id;
		apiClient.doCityLists(request,
				new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject json) {
						// A reply for an entry the user has already scrolled past is ignored, so
						// after 0 to 4 only entry 4's children are shown.
						if (index != country.getCurrentItem())
							return;
						// Cleared here too, since two replies for the same index can both reach
						// this point.
						cities.clear();
						CityListsResponse response = CityListsResponse
								.getInstance().fromJson(json);
						cities.addAll(response.data.list);
						// Names are copied in cities order so wheel position i maps to
						// cities.get(i).
						String[] itemName = new String[cities.size()];
						for (int i = 0; i < cities.size(); i++)
							itemName[i] = cities.get(i).name;
						ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
								context, itemName);
						adapter.setTextSize(18);
						adapter.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
						city.setViewAdapter(adapter);
						// Resets to the first city so the position fits the new list's length.
						city.setCurrentItem(0);
					}
				});
	}

	/**
	 * Adapter for countries
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		/**
		 * Names copied from provinces in the constructor; the adapter does not follow later
		 * changes.
		 */
		private String countries[];

		protected CountryAdapter(Context context) {
			super(context, R.layout.wheelcity_country_layout, 0);
			setItemTextResource(R.id.wheelcity_country_name);
			countries = new String[provinces.size()];
			for (int i = 0; i < provinces.size(); i++)
				countries[i] = provinces.get(i).name;
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			// Count taken from the snapshot, the same array getItemText indexes.
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}
	
}
