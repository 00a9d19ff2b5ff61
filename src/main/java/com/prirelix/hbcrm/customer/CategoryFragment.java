/*
 * Runs the product category page: a product grid, two filter drawers (fields, where any number can
 * be selected, and categories, where at most one can be) and a search box in the action bar. The
 * page state sits in package-visible fields that this package's adapters, listeners and load tasks
 * read and overwrite directly, so this class is mostly wiring. onCreate builds the image options,
 * createView inflates the layout, attaches adapters and listeners and then calls bindViews, and
 * loadData starts the first product load with no keyword. Every product load sends the current
 * field and category selections together with the keyword.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Point;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.model.ProductOutline;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * 产品品类页面
 */
@SuppressLint("DefaultLocale")
public class CategoryFragment extends BaseLazyFragment {

    /**
     * Filter button in the action bar; each load task disables it while its request runs and
     * enables it again once the result is handled.
     */
    TextView filterView;
    /**
     * Search box whose editor action starts a keyword search; ClearSearchListener empties it and
     * reloads without a keyword.
     */
    EditText searchEdit;
    /**
     * 字段布局
     */
    private ViewGroup fieldParent;

    /**
     * 商品种类布局
     */
    private ViewGroup categoryParent;
    /**
     * 字段收藏夹箭头
     */
    ImageView fieldDrawerArrow;

    /**
     * 品类收藏夹箭头
     */
    ImageView categoryDrawerArrow;

    /**
     * 筛选布局
     */
    ViewGroup filterParent;
    /**
     * 商品表格
     */
    GridView goodsGrid;

    /**
     * 字段内容表格
     */
    GridView fieldsGrid;

    /**
     * 品类内容表格
     */
    GridView categoryGrid;

    /**
     * 自定义文本视图
     */
    private TextView customizeView;

    /**
     * 商品列表
     */
    ArrayList<ProductOutline> products = new ArrayList<ProductOutline>();

    /**
     * 已选中的字段列表
     */
    ArrayList<String> selectedFields = new ArrayList<String>();

    /**
     * 已选中的品类列表
     */
    ArrayList<String> selectedCategories = new ArrayList<String>();

    /**
     * 字段列表
     */
    ArrayList<GoodsField> fields = new ArrayList<GoodsField>();

    /**
     * 品类列表
     */
    ArrayList<GoodsField> categories = new ArrayList<GoodsField>();

    private HBApplication app;
    /**
     * Display options for product images. They stay null until onCreate has run.
     */
    DisplayImageOptions imageOptions;

    /**
     * 加载字段
     */
    final void loadFields() {
        LoadFieldsTask fieldsTask = new LoadFieldsTask(this,
                getActivity(), contentView);
        // Each call builds a new cached thread pool for its task. The argument goes in as a
        // String[] because doInBackground casts its argument array to String[], although the field
        // query itself ignores it.
        fieldsTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
    }

    /**
     * 加载品类
     */
    final void loadCategories() {
        // Follows the same pattern as loadFields; on success the task swaps in the new category
        // list together with a new adapter.
        LoadCategoriesTask categoriesTask = new LoadCategoriesTask(this,
                getActivity(), contentView);
        categoriesTask.executeOnExecutor(Executors.newCachedThreadPool(),
                new String[]{""});
    }

    /**
     * Width of each of the two product columns: the screen width minus both side margins and one
     * margin_small gap, halved.
     */
    final int getGoodsColumnWidth() {
        float horizontalMargin = getActivity().getResources().getDimension(
                R.dimen.activity_horizontal_margin);
        float gridItemHMargin = getActivity().getResources().getDimension(
                R.dimen.margin_small);
        Point screenSize = UiUtils.getScreenSize(getActivity());
        // Example: a 1080 px screen with 32 px margins and a 16 px gap gives (int)(1080 - 80) / 2
        // = 500; a 1081 px screen gives 1001 / 2 = 500, because the cast comes before an integer
        // division.
        return (int) (screenSize.x - (horizontalMargin * 2 + gridItemHMargin)) / 2;
    }

    /**
     * 加载商品
     */
    void loadProducts(String keyword) {
        // keyword may be null. The selected field and category lists are read when the background
        // query runs, not copied here, so changes made in between are included.
        LoadProductsTask productsTask = new LoadProductsTask(this,
                getActivity(), contentView, keyword);
        productsTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
    }


    @Override
    protected void loadData() {
        // The first load uses no keyword and whatever selections exist at that point, which are
        // empty on a fresh page.
        loadProducts(null);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Product images show the loading drawable while they are fetched and the failure drawable
        // both on error and for an empty URI; loaded images are kept in the memory cache.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading).showImageOnFail(R.drawable.image_load_failed).showImageForEmptyUri(R.drawable.image_load_failed).cacheInMemory(true);
        imageOptions = builder.build();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces the action bar's content with the category layout, so every later lookup searches
     * actionBar.getCustomView() rather than the fragment's own view.
     */
    @Override
    protected void bindViews() {
        // 设置标题栏
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.show();
        actionBar.setCustomView(R.layout.action_bar_category);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        // Passing only DISPLAY_SHOW_CUSTOM replaces every other display flag, leaving the custom
        // view as the whole bar.
        actionBar
                .setDisplayOptions(
                        ActionBar.DISPLAY_SHOW_CUSTOM);

        filterView = (TextView) actionBar.getCustomView().findViewById(R.id.tv_filter);
        customizeView = (TextView) actionBar.getCustomView().findViewById(
                R.id.tv_customize);

        filterView.setOnClickListener(new CategoryFilterToggleListener(this));
        customizeView.setOnClickListener(new OpenCustomizeListener(this));

        searchEdit = (EditText) actionBar.getCustomView().findViewById(
                R.id.et_search);
        // Keeps the search box from holding focus when the page opens.
        searchEdit.clearFocus();
        searchEdit.setOnEditorActionListener(new SearchActionListener(
                this));

        View hintView = (View) actionBar.getCustomView().findViewById(
                R.id.ll_hint_view_0);
        View clearView = (View) actionBar.getCustomView().findViewById(
                R.id.iv_clear);
        clearView.setOnClickListener(new ClearSearchListener(this));
        searchEdit.addTextChangedListener(new CategorySearchTextWatcher(this,
                hintView, clearView));

    }


    @Override
    @SuppressLint("InflateParams")
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_category, null);
        app = (HBApplication) getActivity().getApplication();

        goodsGrid = (GridView) view.findViewById(R.id.gv_goods);
        // The adapter starts on the empty products list; LoadProductsTask later installs a new
        // adapter over the downloaded list.
        goodsGrid.setAdapter(new ProductAdapter(this,
                products));

        fieldsGrid = (GridView) view.findViewById(R.id.gv_fields);
        // Both filter adapters read the owner's lists on every call, so they show nothing until
        // LoadFieldsTask or LoadCategoriesTask fills them.
        fieldsGrid.setAdapter(new FieldAdapter(this));

        categoryGrid = (GridView) view.findViewById(R.id.gv_category);
        categoryGrid.setAdapter(new CategoryAdapter(this));

        fieldDrawerArrow = (ImageView) view.findViewById(R.id.iv_field_drawer);
        categoryDrawerArrow = (ImageView) view
                .findViewById(R.id.iv_category_drawer);

        filterParent = (ViewGroup) view.findViewById(R.id.rl_filter_parent);

        fieldParent = (ViewGroup) view.findViewById(R.id.rl_field_parent);
        categoryParent = (ViewGroup) view.findViewById(R.id.rl_category_parent);
        // Tapping a drawer header shows or hides its grid and flips its arrow.
        fieldParent.setOnClickListener(new FieldDrawerToggleListener(this));
        categoryParent
                .setOnClickListener(new CategoryDrawerToggleListener(this));

        fieldsGrid.setOnItemClickListener(new FieldItemClickListener(
                this));
        categoryGrid
                .setOnItemClickListener(new CategoryItemClickListener(this));

        goodsGrid.setOnItemClickListener(new ProductItemClickListener(this));
        filterParent.setOnTouchListener(new FilterTouchListener(this));

        // Runs last, after every view field above has been assigned.
        bindViews();

        return view;
    }

    /**
     * Opens the screen the intent names; the listeners of this page open theirs through it.
     */
    void openPage(Intent intent) {
        startActivity(intent);
    }
}
