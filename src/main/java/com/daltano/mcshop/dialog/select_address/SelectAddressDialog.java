/*
 * Shows a bottom-anchored dialog whose single list steps through three levels, with the region
 * tree parsed from assets once for each dialog instance. The level counter and the chosen province
 * and city drive both the list contents and the back button. showLevel refills the shared name
 * list for a level, and onPick either descends one level or, at area level, reports the pick and
 * closes.
 */
package com.daltano.mcshop.dialog.select_address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.mcshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: one list that steps province → city → area, read from assets/region.json. Tapping
 * an area reports the three names and the area's post code, then closes.
 */
public class SelectAddressDialog extends Dialog {

    /**
     * The levels are consecutive, so back can step up by subtracting one.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lv_region)
    ListView mLvRegion;

    private CallBack callBack;
    private final List<Province> mProvinces;
    /**
     * This is the adapter's backing list; showLevel refills it in place, so the adapter must keep
     * this same list object.
     */
    private final List<String> mNames = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    /**
     * The current depth: mProvince is set whenever this is CITY or AREA, and mCity whenever it is
     * AREA.
     */
    private int mLevel = LEVEL_PROVINCE;
    private Province mProvince;
    private City mCity;

    public SelectAddressDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Anchors the dialog to the bottom edge at full width, with its height following the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The region file is parsed here, on the calling thread, and a missing or unreadable file
        // makes the constructor throw.
        mProvinces = loadRegions(context);
        // Must come after loadRegions and before showLevel, which reads mProvinces and notifies
        // this adapter.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mNames);
        mLvRegion.setAdapter(mAdapter);
        mLvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        showLevel(LEVEL_PROVINCE);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // Every opening starts again from the provinces.
        showLevel(LEVEL_PROVINCE);
        super.show();
    }

    /**
     * At each level the shown names are in the same order as the matching model list, so position
     * maps straight to a Province, City or Area.
     */
    private void onPick(int position) {
        switch (mLevel) {
            case LEVEL_PROVINCE:
                mProvince = mProvinces.get(position);
                showLevel(LEVEL_CITY);
                break;
            case LEVEL_CITY:
                mCity = mProvince.cities.get(position);
                showLevel(LEVEL_AREA);
                break;
            // Only LEVEL_AREA reaches this branch.
            default:
                Area area = mCity.areas.get(position);
                if (callBack != null) {
                    callBack.onSelectAddress(mProvince.name, mCity.name, area.name, area.postCode);
                }
                dismiss();
                break;
        }
    }

    /**
     * Sets the level before filling the list, so onPick and back read the new one; for example,
     * back from AREA calls showLevel(1), which lists mProvince's cities again and keeps mCity
     * until the next pick.
     */
    private void showLevel(int level) {
        mLevel = level;
        mNames.clear();
        if (level == LEVEL_PROVINCE) {
            mTvTitle.setText(R.string.account_select_province);
            for (Province province : mProvinces) {
                mNames.add(province.name);
            }
        } else if (level == LEVEL_CITY) {
            mTvTitle.setText(mProvince.name);
            for (City city : mProvince.cities) {
                mNames.add(city.name);
            }
        } else {
            mTvTitle.setText(mProvince.name + " " + mCity.name);
            for (Area area : mCity.areas) {
                mNames.add(area.name);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Back steps up one level; on the provinces it closes the dialog.
     */
    @OnClick(R.id.tv_back)
    public void onBackClicked(View view) {
        if (mLevel == LEVEL_PROVINCE) {
            dismiss();
        } else {
            showLevel(mLevel - 1);
        }
    }

    private static List<Province> loadRegions(Context context) {
        // Try-with-resources closes the reader, and the stream under it, even when parsing fails.
        try (Reader reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8")) {
            // The anonymous TypeToken keeps the List<Province> element type, so Gson builds
            // Province objects rather than maps; the JSON keys must match the field names name,
            // cities, areas and postCode.
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("region.json cannot be read", e);
        }
    }

    public interface CallBack {
        void onSelectAddress(String provinceId, String cityId, String areaId, String postCode);
    }

    static class Province {
        String name;
        List<City> cities;
    }

    static class City {
        String name;
        List<Area> areas;
    }

    static class Area {
        String name;
        String postCode;
    }
}
