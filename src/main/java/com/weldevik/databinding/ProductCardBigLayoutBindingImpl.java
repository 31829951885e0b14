/*
 * Binds a product card view tree to two values, an Integer tag and a click listener, on top of the
 * AndroidX ViewDataBinding base class. The constructor resolves 27 view slots, clears the tags on
 * five views, builds four click callbacks carrying source ids 1 to 4, and calls invalidateAll so
 * the first executeBindings attaches them. Each setter stores its value, sets a dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the instance lock and runs
 * only the steps those bits select. Clicks on the four wired views reach _internalCallbackOnClick,
 * which forwards them to whatever listener is stored at that moment.
 */
package com.weldevik.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Implementing the generated callback Listener lets each OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ProductCardBigLayoutBindingImpl extends ProductCardBigLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills; slots 5 to 26
     * are found by id, and slots 0 to 4 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_card_big_view, 5);
        sViewsWithIds.put(R.id.rl_product_card_big_view, 6);
        sViewsWithIds.put(R.id.product_card_big_image, 7);
        sViewsWithIds.put(R.id.product_card_big_price_discount, 8);
        sViewsWithIds.put(R.id.product_card_big_name, 9);
        sViewsWithIds.put(R.id.product_card_big_description, 10);
        sViewsWithIds.put(R.id.product_card_big_expiry, 11);
        sViewsWithIds.put(R.id.product_card_big_price_layout, 12);
        sViewsWithIds.put(R.id.product_card_big_old_price, 13);
        sViewsWithIds.put(R.id.product_card_big_price, 14);
        sViewsWithIds.put(R.id.ll_product_footer_checkout, 15);
        sViewsWithIds.put(R.id.ll_plus_ten_checkout_product_card, 16);
        sViewsWithIds.put(R.id.tv_plus_ten_title_product_card, 17);
        sViewsWithIds.put(R.id.view_bottom_btn_separator, 18);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 19);
        sViewsWithIds.put(R.id.tv_points_balance, 20);
        sViewsWithIds.put(R.id.iv_penny_pincher, 21);
        sViewsWithIds.put(R.id.product_card_big_fuel_icon, 22);
        sViewsWithIds.put(R.id.product_card_fuel_reward, 23);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 24);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 25);
        sViewsWithIds.put(R.id.product_card_big_time, 26);
    }
    /**
     * Each callback is created once in the constructor with a source id; the numbers in the field
     * names differ from those ids (mCallback48 carries 1, mCallback49 carries 2, mCallback50
     * carries 3, mCallback51 carries 4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ProductCardBigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 27 is the size of the bindings array, one slot for each index 0 through 26 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProductCardBigLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle; each slot is cast to the widget type the superclass
        // expects, so a layout change that swaps a view's class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[18]
            );
        // Clears the tags mapBindings relied on to find these views, leaving the tag free for the
        // Integer applied in executeBindings.
        this.productCardBig.setTag(null);
        this.productCardBigAddIcon.setTag(null);
        this.productCardBigFavIcon.setTag(null);
        this.productCardBigFooterLayout.setTag(null);
        this.productCardBigLayout.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the full rebind it schedules
        // attaches these exact objects to the views.
        mCallback49 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending Tag or OnClick bits are dropped; 0x4 also
                // passes the 0x5 test in executeBindings, so a full rebind reapplies the tag as
                // well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setTag((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The new listener works without any view update because _internalCallbackOnClick reads
        // mOnClick at click time.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the rest of this
        // method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tag = mTag;
        android.view.View.OnClickListener onClick = mOnClick;

        // The callback objects are final, so attaching them once on a full rebind is enough and
        // later Tag or OnClick changes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.productCardBigAddIcon.setOnClickListener(mCallback50);
            this.productCardBigFavIcon.setOnClickListener(mCallback51);
            this.productCardBigFooterLayout.setOnClickListener(mCallback49);
            this.productCardBigLayout.setOnClickListener(mCallback48);
        }
        // 0x5 combines the Tag bit 0x1 with the full rebind bit 0x4; after setTag alone dirtyFlags
        // is 0x1, so 0x1 & 0x4 is 0 and the listeners are skipped, while 0x1 & 0x5 is 1 and the
        // three views get the new tag.
        if ((dirtyFlags & 0x5L) != 0) {

            this.productCardBigFavIcon.setTag(tag);
            this.productCardBigFooterLayout.setTag(tag);
            this.productCardBigLayout.setTag(tag);
        }
    }

    /**
     * mOnClick is read once into a local so the null check and the call in each case use the same
     * listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // OnClick
        android.view.View.OnClickListener OnClick = mOnClick;
        // OnClickListener != null
        boolean OnClickJavaLangObjectNull = false;



        // Source id 1 is productCardBigLayout, 2 productCardBigFooterLayout, 3
        // productCardBigAddIcon and 4 productCardBigFavIcon; every case forwards the clicked view
        // to the same listener, a null listener makes the click do nothing, and an unknown id
        // matches no case.
        switch(sourceId) {
            case 2: {
                // OnClickListener != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // OnClickListener != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // OnClickListener != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // OnClickListener != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L Tag, 0x2L OnClick, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
