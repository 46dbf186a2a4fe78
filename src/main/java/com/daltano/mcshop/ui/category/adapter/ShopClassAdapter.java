/*
 * Feeds an ExpandableListView in which each group header is one category from mData and its single
 * child row is a grid of that category's own children. The constructor hooks a group click handler
 * onto the passed list view, and notifyDataSetChanged re-expands every group after each refresh.
 * Both a tap on a childless group and a tap on a grid cell go through openSearch. mData is kept as
 * the caller's list, so the caller changes that list and then calls notifyDataSetChanged.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.NGridView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.category.dto.Categories;
import com.daltano.mcshop.ui.home.SearchResultActivity;

import java.util.List;

/**
 * Right side of the category screen: one group per child of the selected category, its own
 * children in a grid below it. Tapping a leaf opens the search by that category. All groups stay
 * expanded.
 */
public class ShopClassAdapter extends BaseExpandableListAdapter {

    private BaseActivity mContext;
    private ExpandableListView mListView;
    private List<Categories> mData;

    public ShopClassAdapter(BaseActivity context, ExpandableListView listView, List<Categories> data) {
        this.mContext = context;
        this.mListView = listView;
        this.mData = data;
        // Returning true consumes every group click, so a tap never collapses or expands a group.
        // Only notifyDataSetChanged changes expansion.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Categories group = mData.get(groupPosition);
                // A group without children is itself a leaf.
                if (group.childCategories == null || group.childCategories.isEmpty()) {
                    openSearch(group);
                }
                return true;
            }
        });
    }

    /**
     * Opens the search results in category mode: only the category id and name are passed, every
     * other filter is null and the store id is -1.
     */
    private void openSearch(Categories categories) {
        SearchResultActivity.open(mContext, null, categories.categoryId, categories.categoryName,
                null, null, null, null, null, -1L);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Expands every group after each data change. Group clicks cannot expand anything, so
        // without this loop new groups would stay collapsed and their grids would stay hidden.
        for (int i = 0; i < getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Categories> children = mData.get(groupPosition).childCategories;
        // The whole child list is drawn as one grid row, so a group has either one child or none.
        // For example, a group with 7 children reports 1, and one with null or empty children
        // reports 0.
        return children == null || children.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole child list whatever childPosition is, matching the single grid row per
        // group.
        return mData.get(groupPosition).childCategories;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled view keeps its holder in the tag, so the view lookups in the holder run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_class_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mData.get(groupPosition).categoryName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_class_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh grid adapter is built on every bind, so a recycled child view shows the current
        // group's children and not those of the group it last showed.
        final QuickAdapter<Categories> gridAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_shop_class1) {
            @Override
            protected void convert(BaseAdapterHelper helper, Categories item) {
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.categoryName);
            }
        };
        gridAdapter.addAll(mData.get(groupPosition).childCategories);
        holder.gvClass.setAdapter(gridAdapter);
        holder.gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item from this bind's own grid adapter, so the position maps
                // into the children of this group.
                openSearch(gridAdapter.getData().get(position));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.gv_class)
        NGridView gvClass;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
