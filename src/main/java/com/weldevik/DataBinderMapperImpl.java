/*
 * Turns an inflated view of one of these layouts into its ViewDataBinding object, and answers the
 * reverse lookups that the data binding runtime asks of a mapper. A layout resource id is first
 * converted through a static SparseIntArray into a dense internal number from 1 to 195. That
 * number picks one of four switch methods, each covering a block of fifty numbers, and the root
 * view's tag must equal the layout's expected tag string before the binding class is constructed.
 * A separate overload serves the two layouts whose bindings take an array of root views. Two
 * nested holder classes build their tables on first use: one maps tag strings to resource ids for
 * getLayoutId, the other maps binding ids to names for convertBrIdToString.
 */
package com.weldevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.databinding.AboutLayoutBindingImpl;
import com.weldevik.databinding.ActivityExoPlayerVideoViewBindingImpl;
import com.weldevik.databinding.ActivityFavoriteRecipeBindingImpl;
import com.weldevik.databinding.ActivityFlyerPageLayoutBindingImpl;
import com.weldevik.databinding.ActivityFuelProductsBindingImpl;
import com.weldevik.databinding.ActivityLoginBindingImpl;
import com.weldevik.databinding.ActivityMainBindingImpl;
import com.weldevik.databinding.ActivityOnBoardingUserPrefBindingImpl;
import com.weldevik.databinding.ActivityReceiptDetailBindingImpl;
import com.weldevik.databinding.ActivityRecipeDetailBindingImpl;
import com.weldevik.databinding.ActivitySplashBindingImpl;
import com.weldevik.databinding.ActivityTabBasedProductCardsBindingImpl;
import com.weldevik.databinding.AppBarMainBindingImpl;
import com.weldevik.databinding.AutocompleteViewHeaderLayoutBindingImpl;
import com.weldevik.databinding.BarchartViewLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingListItemLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingListLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingSaveListBindingImpl;
import com.weldevik.databinding.ChartViewCardLayoutBindingImpl;
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsContentLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.CouponListWalletDialogLayoutBindingImpl;
import com.weldevik.databinding.CouponPointsBalanceTextViewBindingImpl;
import com.weldevik.databinding.CustomCouponsTabBindingImpl;
import com.weldevik.databinding.DashboardHeadsupToastBindingImpl;
import com.weldevik.databinding.DashboardMenuGridLayoutBindingImpl;
import com.weldevik.databinding.DashboardProductsGridLayoutBindingImpl;
import com.weldevik.databinding.DashbordEmptyViewBindingImpl;
import com.weldevik.databinding.DialogBalancePointsConfirmationBindingImpl;
import com.weldevik.databinding.DialogCouponListLayoutBindingImpl;
import com.weldevik.databinding.DialogDataSyncBindingImpl;
import com.weldevik.databinding.DialogFragmentCreateSaveShoppingListBindingImpl;
import com.weldevik.databinding.DialogFragmentFlyerProductsBindingImpl;
import com.weldevik.databinding.DialogFragmentForceUpdateBindingImpl;
import com.weldevik.databinding.DialogFragmentFreeTextBindingImpl;
import com.weldevik.databinding.DialogFragmentHeaderLayoutBindingImpl;
import com.weldevik.databinding.DialogFragmentPointsBalanceBindingImpl;
import com.weldevik.databinding.DialogFragmentSaveListBindingImpl;
import com.weldevik.databinding.DialogFragmentSavedListBindingImpl;
import com.weldevik.databinding.DialogMyFavFragmentLayoutBindingImpl;
import com.weldevik.databinding.DialogRewardsLayoutBindingImpl;
import com.weldevik.databinding.DialogShoppingClubDetailBindingImpl;
import com.weldevik.databinding.DialogShoppingListInfoLayoutBindingImpl;
import com.weldevik.databinding.DialogShoppingListLayoutBindingImpl;
import com.weldevik.databinding.DialogShowcaseViewLayoutBindingImpl;
import com.weldevik.databinding.DialogStorePromotionsLayoutBindingImpl;
import com.weldevik.databinding.DialogStoreSelectorBindingImpl;
import com.weldevik.databinding.DirectionsItemAdapterLayoutBindingImpl;
import com.weldevik.databinding.ExpandableListViewLayoutBindingImpl;
import com.weldevik.databinding.FavoriteErrorLayoutBindingImpl;
import com.weldevik.databinding.FeedbackFragmentLayoutBindingImpl;
import com.weldevik.databinding.FilterByAttributeLayoutBindingImpl;
import com.weldevik.databinding.FilterListDialogLayoutBindingImpl;
import com.weldevik.databinding.FilterListItemLayoutBindingImpl;
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.FlyerPageBottomSheetLayoutBindingImpl;
import com.weldevik.databinding.FlyerPageListBottomSheetLayoutBindingImpl;
import com.weldevik.databinding.FooterButtonLayoutBindingImpl;
import com.weldevik.databinding.FragmentCouponsListLayoutBindingImpl;
import com.weldevik.databinding.FragmentCreateProfileBindingImpl;
import com.weldevik.databinding.FragmentDashboardBindingImpl;
import com.weldevik.databinding.FragmentExtendedRegistrationBindingImpl;
import com.weldevik.databinding.FragmentFindItMapBindingImpl;
import com.weldevik.databinding.FragmentFlyerPageCmBindingImpl;
import com.weldevik.databinding.FragmentLoginLayoutBindingImpl;
import com.weldevik.databinding.FragmentLoyaltyRegistrationLayoutBindingImpl;
import com.weldevik.databinding.FragmentMyReceiptBindingImpl;
import com.weldevik.databinding.FragmentMyWalletBindingImpl;
import com.weldevik.databinding.FragmentOnBoardBindingImpl;
import com.weldevik.databinding.FragmentOnBoardingDepartmentBindingImpl;
import com.weldevik.databinding.FragmentOnBoardingHouseHoldBindingImpl;
import com.weldevik.databinding.FragmentPointsBalanceBindingImpl;
import com.weldevik.databinding.FragmentProductBadgesBindingImpl;
import com.weldevik.databinding.FragmentProductCardListBindingImpl;
import com.weldevik.databinding.FragmentProfileBindingImpl;
import com.weldevik.databinding.FragmentProfilePreferenceBindingImpl;
import com.weldevik.databinding.FragmentRecipesBindingImpl;
import com.weldevik.databinding.FragmentRedeemPointsRewardsBindingImpl;
import com.weldevik.databinding.FragmentRewardsCoreLayoutBindingImpl;
import com.weldevik.databinding.FragmentShoppingListBindingImpl;
import com.weldevik.databinding.FragmentStoreOperationLayoutBindingImpl;
import com.weldevik.databinding.FragmentStoreSelectorBindingImpl;
import com.weldevik.databinding.FragmentTabCardListBindingImpl;
import com.weldevik.databinding.FragmentWeeklyAdflyerBindingImpl;
import com.weldevik.databinding.FreeTextRelatedItemBindingImpl;
import com.weldevik.databinding.FuelRewardsDetailsLayoutBindingImpl;
import com.weldevik.databinding.FuelTransactionItemBindingImpl;
import com.weldevik.databinding.GlobalBasicErrorLayoutBindingImpl;
import com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBindingImpl;
import com.weldevik.databinding.GlobalBlurBackgroundLayoutBindingImpl;
import com.weldevik.databinding.GlobalProgressDialogBindingImpl;
import com.weldevik.databinding.GlobalTabLayoutBindingImpl;
import com.weldevik.databinding.GlobalToolbarLayoutBindingImpl;
import com.weldevik.databinding.HelpFragmentLayoutBindingImpl;
import com.weldevik.databinding.HomeStoreCardLayoutBindingImpl;
import com.weldevik.databinding.HomeStoreDetailsLayoutBindingImpl;
import com.weldevik.databinding.HouseHoldGroupAdapterLayoutBindingImpl;
import com.weldevik.databinding.HouseHoldMemberCountAdapterLayoutBindingImpl;
import com.weldevik.databinding.InboxCoreLayoutBindingImpl;
import com.weldevik.databinding.InboxDetailsDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.InboxDetailsPageLayoutBindingImpl;
import com.weldevik.databinding.IncrementDecrementButtonsLayoutBindingImpl;
import com.weldevik.databinding.IngredientsItemAdapterLayoutBindingImpl;
import com.weldevik.databinding.IngredientsTabAddAllLayoutBindingImpl;
import com.weldevik.databinding.LayoutCouponDetailFooterBindingImpl;
import com.weldevik.databinding.LayoutCouponDetailHeaderBindingImpl;
import com.weldevik.databinding.LayoutDashboardMenuItemBindingImpl;
import com.weldevik.databinding.LayoutDotSeparatorBindingImpl;
import com.weldevik.databinding.LayoutItemShoppingClubsBindingImpl;
import com.weldevik.databinding.LayoutLoaderDialogBindingImpl;
import com.weldevik.databinding.LayoutMyReceiptAdapterHeaderBindingImpl;
import com.weldevik.databinding.LayoutMyReceiptAdapterRowBindingImpl;
import com.weldevik.databinding.LayoutNavigationFooterBindingImpl;
import com.weldevik.databinding.LayoutNavigationHeaderBindingImpl;
import com.weldevik.databinding.LayoutOtpBoxBindingImpl;
import com.weldevik.databinding.LayoutPlusTenPerCheckoutBindingImpl;
import com.weldevik.databinding.LayoutProductScoreLiveWellBindingImpl;
import com.weldevik.databinding.LayoutShoppingClubItemAdapterBindingImpl;
import com.weldevik.databinding.LayoutShoppingListAlertBindingImpl;
import com.weldevik.databinding.LayoutShoppingListErrorBindingImpl;
import com.weldevik.databinding.LayoutShoppingListFiltersBindingImpl;
import com.weldevik.databinding.LayoutShoppingListFooterBindingImpl;
import com.weldevik.databinding.LayoutSideMenuItemBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceHeaderBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceItemAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceSubHeaderBindingImpl;
import com.weldevik.databinding.LayoutWalletCustomKeyboardDialogBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryDialogBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryHeaderAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryItemAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBindingImpl;
import com.weldevik.databinding.LayoutWalletRedeemConfirmDialogBindingImpl;
import com.weldevik.databinding.ListViewLayoutBindingImpl;
import com.weldevik.databinding.LocalSearchViewBindingImpl;
import com.weldevik.databinding.LoyaltyBarcodeDataLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyCardLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyProgramDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.MainToolbarLayoutBindingImpl;
import com.weldevik.databinding.MyFavFragmentLayoutBindingImpl;
import com.weldevik.databinding.NewLayoutNavigationHeaderBindingImpl;
import com.weldevik.databinding.NotifyBaseViewBindingImpl;
import com.weldevik.databinding.NotifyHeaderLayoutBindingImpl;
import com.weldevik.databinding.NotifyItemBaseBindingImpl;
import com.weldevik.databinding.OfferCardLayoutBindingImpl;
import com.weldevik.databinding.PiechartViewLayoutBindingImpl;
import com.weldevik.databinding.PointsBalanceCardLayoutBindingImpl;
import com.weldevik.databinding.PointsBalanceItemAdapterBindingImpl;
import com.weldevik.databinding.ProductBadgeBindingImpl;
import com.weldevik.databinding.ProductCardBigLayoutBindingImpl;
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBindingImpl;
import com.weldevik.databinding.ProductDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.ProductsFragmentLayoutBindingImpl;
import com.weldevik.databinding.RecipeCategoryLayoutBindingImpl;
import com.weldevik.databinding.RecipeCategoryTileBindingImpl;
import com.weldevik.databinding.RecipeContentsLayoutBindingImpl;
import com.weldevik.databinding.RecipeFilterByDialogBindingImpl;
import com.weldevik.databinding.RecipeItemAdapterBindingImpl;
import com.weldevik.databinding.RecycleViewHorizontalLayoutBindingImpl;
import com.weldevik.databinding.RecycleViewVerticalLayoutBindingImpl;
import com.weldevik.databinding.RewardsItemLayoutBindingImpl;
import com.weldevik.databinding.RewardsPointsBalanceCardBindingImpl;
import com.weldevik.databinding.SchoolListDialogLayoutBindingImpl;
import com.weldevik.databinding.SearchResultExpandableLayoutBindingImpl;
import com.weldevik.databinding.SearchResultListItemHeaderBindingImpl;
import com.weldevik.databinding.SearchResultMainLayoutBindingImpl;
import com.weldevik.databinding.SearchResultProductItemLayoutBindingImpl;
import com.weldevik.databinding.SettingTabFragmentLayoutBindingImpl;
import com.weldevik.databinding.ShoppingListErrorLayoutBindingImpl;
import com.weldevik.databinding.ShoppingListItemLayoutBindingImpl;
import com.weldevik.databinding.ShowHideCompletedListLayoutBindingImpl;
import com.weldevik.databinding.SimilarItemFragmentBindingImpl;
import com.weldevik.databinding.SimilarProductCardLayoutBindingImpl;
import com.weldevik.databinding.SimpleListItemLayoutBindingImpl;
import com.weldevik.databinding.StoreCardNewDetailLayoutBindingImpl;
import com.weldevik.databinding.StoreDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.StoreListItemLayoutBindingImpl;
import com.weldevik.databinding.StoreMapViewBindingImpl;
import com.weldevik.databinding.SuggestionListItemBindingImpl;
import com.weldevik.databinding.SuggestionsListItemLayoutBindingImpl;
import com.weldevik.databinding.SwipeInboxListItemLayoutBindingImpl;
import com.weldevik.databinding.UserPrefAdapterLayoutBindingImpl;
import com.weldevik.databinding.UserSettingsFragmentBindingImpl;
import com.weldevik.databinding.VFourHomeStoreCardLayoutBindingImpl;
import com.weldevik.databinding.VFourMainToolbarLayoutBindingImpl;
import com.weldevik.databinding.VFourShoppingListFooterBindingImpl;
import com.weldevik.databinding.WebViewActivityLayoutBindingImpl;
import com.weldevik.databinding.WebViewCardLayoutBindingImpl;
import com.weldevik.databinding.WebViewLayoutAdflyersBindingImpl;
import com.weldevik.databinding.WebViewLayoutAdflyersCmBindingImpl;
import com.weldevik.databinding.WebViewLayoutBindingImpl;
import com.weldevik.databinding.WeeklyAdflyerCardItemLayoutBindingImpl;
import com.weldevik.databinding.WeeklyAdflyerCardItemLayoutCmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every table is static and filled once during class
 * initialization, so separate instances answer every lookup identically. Adding a layout means
 * changing four places in step: a LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the switch method whose block of fifty holds the new number, and a tag entry in
 * InnerLayoutIdLookup. If the put or the case is left out, getDataBinder returns null for that
 * layout. If the tag entry is left out, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of these layouts" in both getDataBinder overloads. The numbers run without gaps
   * up to 195, in the order of the layout file names compared character by character. The
   * expression (number - 1) / 50 then decides which internalGetViewDataBinding method holds the
   * case: about_layout, at 1, gives (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ABOUTLAYOUT = 1;

  /**
   * At 2, integer division gives (2 - 1) / 50 = 0, so this layout's case sits in
   * internalGetViewDataBinding0, together with every number from 1 up to 50.
   */
  private static final int LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW = 2;

  private static final int LAYOUT_ACTIVITYFAVORITERECIPE = 3;

  /**
   * The file name activity_flyer_page_layout sorts after activity_favorite_recipe because, after
   * "activity_f", the letter l comes after a. That sort position is the only thing that puts this
   * layout at 4 rather than at any other number.
   */
  private static final int LAYOUT_ACTIVITYFLYERPAGELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYFUELPRODUCTS = 5;

  /**
   * Private, so nothing outside this class sees the value. Changing it is harmless to other code
   * only if the static block, the case label and the fifty-number block boundaries all move with
   * it. Since the number is used only as a label, giving it another free value inside the same
   * block of fifty leaves behaviour unchanged.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  /**
   * Not one of the array-built layouts, so a call to the View[] overload of getDataBinder with
   * this layout's id finds no case there and returns null. Only the single-view overload can build
   * this binding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYONBOARDINGUSERPREF = 8;

  private static final int LAYOUT_ACTIVITYRECEIPTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYRECIPEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  /**
   * Each constant name is the layout file name upper-cased with its underscores dropped, so
   * activity_tab_based_product_cards becomes ACTIVITYTABBASEDPRODUCTCARDS. The binding class keeps
   * the words in camel case instead, as ActivityTabBasedProductCardsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS = 12;

  private static final int LAYOUT_APPBARMAIN = 13;

  private static final int LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT = 14;

  private static final int LAYOUT_BARCHARTVIEWLAYOUT = 15;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT = 16;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT = 17;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST = 18;

  private static final int LAYOUT_CHARTVIEWCARDLAYOUT = 19;

  private static final int LAYOUT_CONTINUOUSBARCODESCANLAYOUT = 20;

  private static final int LAYOUT_COUPONDETAILSCONTENTLAYOUT = 21;

  private static final int LAYOUT_COUPONDETAILSFRAGMENTLAYOUT = 22;

  private static final int LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT = 23;

  private static final int LAYOUT_COUPONLISTWALLETDIALOGLAYOUT = 24;

  private static final int LAYOUT_COUPONPOINTSBALANCETEXTVIEW = 25;

  /**
   * At 26 it lies in the middle of the first block: (26 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CUSTOMCOUPONSTAB = 26;

  private static final int LAYOUT_DASHBOARDHEADSUPTOAST = 27;

  private static final int LAYOUT_DASHBOARDMENUGRIDLAYOUT = 28;

  private static final int LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT = 29;

  private static final int LAYOUT_DASHBORDEMPTYVIEW = 30;

  private static final int LAYOUT_DIALOGBALANCEPOINTSCONFIRMATION = 31;

  private static final int LAYOUT_DIALOGCOUPONLISTLAYOUT = 32;

  private static final int LAYOUT_DIALOGDATASYNC = 33;

  private static final int LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST = 34;

  private static final int LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS = 35;

  private static final int LAYOUT_DIALOGFRAGMENTFORCEUPDATE = 36;

  private static final int LAYOUT_DIALOGFRAGMENTFREETEXT = 37;

  private static final int LAYOUT_DIALOGFRAGMENTHEADERLAYOUT = 38;

  private static final int LAYOUT_DIALOGFRAGMENTPOINTSBALANCE = 39;

  /**
   * Declared before the constant holding 40 because the declarations follow the constant names,
   * where SAVEDLIST sorts before SAVELIST. The numbers follow the file names instead, where
   * dialog_fragment_save_list comes first: after "save", its underscore (0x5F) precedes the d
   * (0x64) of saved_list. The static block and the switch therefore list 40 before 41.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSAVEDLIST = 41;

  /**
   * Holds 40, one below the constant declared just above it. Reordering the declarations has no
   * effect, because only the values are read.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSAVELIST = 40;

  private static final int LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT = 42;

  private static final int LAYOUT_DIALOGREWARDSLAYOUT = 43;

  private static final int LAYOUT_DIALOGSHOPPINGCLUBDETAIL = 44;

  /**
   * Shows the same split between declaration order and value order as the save-list pair. By
   * constant name, SHOPPINGLISTINFOLAYOUT sorts before SHOPPINGLISTLAYOUT. By file name,
   * dialog_shopping_list__layout with its doubled underscore sorts first, because its second
   * underscore (0x5F) precedes the i (0x69) of info, so it gets 45 and this layout gets 46.
   */
  private static final int LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT = 46;

  /**
   * The file behind this constant is dialog_shopping_list__layout, with two underscores. Dropping
   * underscores to form the constant name hides that, but the tag string checked in the switch
   * keeps both.
   */
  private static final int LAYOUT_DIALOGSHOPPINGLISTLAYOUT = 45;

  private static final int LAYOUT_DIALOGSHOWCASEVIEWLAYOUT = 47;

  private static final int LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT = 48;

  private static final int LAYOUT_DIALOGSTORESELECTOR = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 49 / 50 = 0. This makes it the final
   * case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIRECTIONSITEMADAPTERLAYOUT = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1, so its case comes first in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_EXPANDABLELISTVIEWLAYOUT = 51;

  /**
   * One of only two numbers that the View[] overload of getDataBinder also lists. Its binding
   * class is constructed from an array of root views, so the single-view path wraps its one view
   * in a one-element array.
   */
  private static final int LAYOUT_FAVORITEERRORLAYOUT = 52;

  private static final int LAYOUT_FEEDBACKFRAGMENTLAYOUT = 53;

  private static final int LAYOUT_FILTERBYATTRIBUTELAYOUT = 54;

  private static final int LAYOUT_FILTERLISTDIALOGLAYOUT = 55;

  private static final int LAYOUT_FILTERLISTITEMLAYOUT = 56;

  private static final int LAYOUT_FLYERDETAILSFRAGMENTLAYOUT = 57;

  private static final int LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT = 58;

  private static final int LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT = 59;

  private static final int LAYOUT_FOOTERBUTTONLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTCOUPONSLISTLAYOUT = 61;

  private static final int LAYOUT_FRAGMENTCREATEPROFILE = 62;

  /**
   * At 63, (63 - 1) / 50 = 62 / 50 = 1, so this layout's binding is built in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 63;

  private static final int LAYOUT_FRAGMENTEXTENDEDREGISTRATION = 64;

  private static final int LAYOUT_FRAGMENTFINDITMAP = 65;

  private static final int LAYOUT_FRAGMENTFLYERPAGECM = 66;

  private static final int LAYOUT_FRAGMENTLOGINLAYOUT = 67;

  private static final int LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT = 68;

  private static final int LAYOUT_FRAGMENTMYRECEIPT = 69;

  private static final int LAYOUT_FRAGMENTMYWALLET = 70;

  /**
   * fragment_on_board is a prefix of fragment_on_boarding_department, and a prefix sorts before
   * any longer name that starts with it. That gives this layout 71 and the department layout 72.
   */
  private static final int LAYOUT_FRAGMENTONBOARD = 71;

  private static final int LAYOUT_FRAGMENTONBOARDINGDEPARTMENT = 72;

  private static final int LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD = 73;

  private static final int LAYOUT_FRAGMENTPOINTSBALANCE = 74;

  private static final int LAYOUT_FRAGMENTPRODUCTBADGES = 75;

  private static final int LAYOUT_FRAGMENTPRODUCTCARDLIST = 76;

  private static final int LAYOUT_FRAGMENTPROFILE = 77;

  private static final int LAYOUT_FRAGMENTPROFILEPREFERENCE = 78;

  private static final int LAYOUT_FRAGMENTRECIPES = 79;

  private static final int LAYOUT_FRAGMENTREDEEMPOINTSREWARDS = 80;

  private static final int LAYOUT_FRAGMENTREWARDSCORELAYOUT = 81;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 82;

  private static final int LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTSTORESELECTOR = 84;

  private static final int LAYOUT_FRAGMENTTABCARDLIST = 85;

  private static final int LAYOUT_FRAGMENTWEEKLYADFLYER = 86;

  private static final int LAYOUT_FREETEXTRELATEDITEM = 87;

  private static final int LAYOUT_FUELREWARDSDETAILSLAYOUT = 88;

  private static final int LAYOUT_FUELTRANSACTIONITEM = 89;

  private static final int LAYOUT_GLOBALBASICERRORLAYOUT = 90;

  /**
   * Follows global_basic_error_layout at 90 because that name is a prefix of this one. The two are
   * separate layouts with separate binding classes and separate tag strings.
   */
  private static final int LAYOUT_GLOBALBASICERRORLAYOUTMYFAV = 91;

  private static final int LAYOUT_GLOBALBLURBACKGROUNDLAYOUT = 92;

  private static final int LAYOUT_GLOBALPROGRESSDIALOG = 93;

  private static final int LAYOUT_GLOBALTABLAYOUT = 94;

  private static final int LAYOUT_GLOBALTOOLBARLAYOUT = 95;

  private static final int LAYOUT_HELPFRAGMENTLAYOUT = 96;

  private static final int LAYOUT_HOMESTORECARDLAYOUT = 97;

  private static final int LAYOUT_HOMESTOREDETAILSLAYOUT = 98;

  private static final int LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 99 / 50 = 1. Subtracting 1 first is what keeps
   * 100 in the block of 51 to 100.
   */
  private static final int LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, which selects internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INBOXCORELAYOUT = 101;

  private static final int LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT = 102;

  private static final int LAYOUT_INBOXDETAILSPAGELAYOUT = 103;

  private static final int LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT = 104;

  private static final int LAYOUT_INGREDIENTSITEMADAPTERLAYOUT = 105;

  private static final int LAYOUT_INGREDIENTSTABADDALLLAYOUT = 106;

  /**
   * This file name itself starts with "layout_", so the constant reads LAYOUT_LAYOUT... and its
   * tag reads "layout/layout_coupon_detail_footer_0". The first "layout/" in the tag is a fixed
   * prefix that every tag here shares.
   */
  private static final int LAYOUT_LAYOUTCOUPONDETAILFOOTER = 107;

  private static final int LAYOUT_LAYOUTCOUPONDETAILHEADER = 108;

  private static final int LAYOUT_LAYOUTDASHBOARDMENUITEM = 109;

  private static final int LAYOUT_LAYOUTDOTSEPARATOR = 110;

  private static final int LAYOUT_LAYOUTITEMSHOPPINGCLUBS = 111;

  private static final int LAYOUT_LAYOUTLOADERDIALOG = 112;

  private static final int LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER = 113;

  private static final int LAYOUT_LAYOUTMYRECEIPTADAPTERROW = 114;

  private static final int LAYOUT_LAYOUTNAVIGATIONFOOTER = 115;

  private static final int LAYOUT_LAYOUTNAVIGATIONHEADER = 116;

  private static final int LAYOUT_LAYOUTOTPBOX = 117;

  private static final int LAYOUT_LAYOUTPLUSTENPERCHECKOUT = 118;

  private static final int LAYOUT_LAYOUTPRODUCTSCORELIVEWELL = 119;

  private static final int LAYOUT_LAYOUTSHOPPINGCLUBITEMADAPTER = 120;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTALERT = 121;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTERROR = 122;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTFILTERS = 123;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTFOOTER = 124;

  private static final int LAYOUT_LAYOUTSIDEMENUITEM = 125;

  private static final int LAYOUT_LAYOUTWALLETBALANCEHEADER = 126;

  private static final int LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER = 127;

  private static final int LAYOUT_LAYOUTWALLETBALANCESUBHEADER = 128;

  private static final int LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG = 129;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYDIALOG = 130;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER = 131;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER = 132;

  private static final int LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW = 133;

  private static final int LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG = 134;

  private static final int LAYOUT_LISTVIEWLAYOUT = 135;

  private static final int LAYOUT_LOCALSEARCHVIEW = 136;

  private static final int LAYOUT_LOYALTYBARCODEDATALAYOUT = 137;

  private static final int LAYOUT_LOYALTYCARDLAYOUT = 138;

  private static final int LAYOUT_LOYALTYNUMBERDIALOGLAYOUT = 139;

  private static final int LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT = 140;

  private static final int LAYOUT_MAINTOOLBARLAYOUT = 141;

  private static final int LAYOUT_MYFAVFRAGMENTLAYOUT = 142;

  /**
   * This is a layout of its own, separate from layout_navigation_header at 116. It sorts much
   * later because its file name begins with "new".
   */
  private static final int LAYOUT_NEWLAYOUTNAVIGATIONHEADER = 143;

  private static final int LAYOUT_NOTIFYBASEVIEW = 144;

  /**
   * The second of the two array-built layouts. (145 - 1) / 50 = 144 / 50 = 2, so its single-view
   * case lives in internalGetViewDataBinding2, while the View[] overload handles it in its own
   * switch.
   */
  private static final int LAYOUT_NOTIFYHEADERLAYOUT = 145;

  private static final int LAYOUT_NOTIFYITEMBASE = 146;

  private static final int LAYOUT_OFFERCARDLAYOUT = 147;

  private static final int LAYOUT_PIECHARTVIEWLAYOUT = 148;

  private static final int LAYOUT_POINTSBALANCECARDLAYOUT = 149;

  /**
   * 150 is the last number of the third block: 149 / 50 = 2.
   */
  private static final int LAYOUT_POINTSBALANCEITEMADAPTER = 150;

  /**
   * 151 opens the fourth and last block: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_PRODUCTBADGE = 151;

  private static final int LAYOUT_PRODUCTCARDBIGLAYOUT = 152;

  private static final int LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT = 153;

  private static final int LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT = 154;

  private static final int LAYOUT_PRODUCTSFRAGMENTLAYOUT = 155;

  private static final int LAYOUT_RECIPECATEGORYLAYOUT = 156;

  private static final int LAYOUT_RECIPECATEGORYTILE = 157;

  private static final int LAYOUT_RECIPECONTENTSLAYOUT = 158;

  private static final int LAYOUT_RECIPEFILTERBYDIALOG = 159;

  private static final int LAYOUT_RECIPEITEMADAPTER = 160;

  private static final int LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT = 161;

  private static final int LAYOUT_RECYCLEVIEWVERTICALLAYOUT = 162;

  private static final int LAYOUT_REWARDSITEMLAYOUT = 163;

  private static final int LAYOUT_REWARDSPOINTSBALANCECARD = 164;

  private static final int LAYOUT_SCHOOLLISTDIALOGLAYOUT = 165;

  private static final int LAYOUT_SEARCHRESULTEXPANDABLELAYOUT = 166;

  private static final int LAYOUT_SEARCHRESULTLISTITEMHEADER = 167;

  private static final int LAYOUT_SEARCHRESULTMAINLAYOUT = 168;

  private static final int LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT = 169;

  private static final int LAYOUT_SETTINGTABFRAGMENTLAYOUT = 170;

  private static final int LAYOUT_SHOPPINGLISTERRORLAYOUT = 171;

  private static final int LAYOUT_SHOPPINGLISTITEMLAYOUT = 172;

  private static final int LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT = 173;

  private static final int LAYOUT_SIMILARITEMFRAGMENT = 174;

  private static final int LAYOUT_SIMILARPRODUCTCARDLAYOUT = 175;

  private static final int LAYOUT_SIMPLELISTITEMLAYOUT = 176;

  private static final int LAYOUT_STORECARDNEWDETAILLAYOUT = 177;

  private static final int LAYOUT_STOREDETAILSFRAGMENTLAYOUT = 178;

  private static final int LAYOUT_STORELISTITEMLAYOUT = 179;

  private static final int LAYOUT_STOREMAPVIEW = 180;

  /**
   * suggestion_list_item sorts before suggestions_list_item_layout because, after "suggestion",
   * its underscore (0x5F) precedes s (0x73). That puts it at 181 and the other at 182.
   */
  private static final int LAYOUT_SUGGESTIONLISTITEM = 181;

  private static final int LAYOUT_SUGGESTIONSLISTITEMLAYOUT = 182;

  private static final int LAYOUT_SWIPEINBOXLISTITEMLAYOUT = 183;

  private static final int LAYOUT_USERPREFADAPTERLAYOUT = 184;

  private static final int LAYOUT_USERSETTINGSFRAGMENT = 185;

  /**
   * Named as the file v_four_home_store_card_layout stands. It sorts after the user_ files because
   * v follows u.
   */
  private static final int LAYOUT_VFOURHOMESTORECARDLAYOUT = 186;

  private static final int LAYOUT_VFOURMAINTOOLBARLAYOUT = 187;

  private static final int LAYOUT_VFOURSHOPPINGLISTFOOTER = 188;

  private static final int LAYOUT_WEBVIEWACTIVITYLAYOUT = 189;

  private static final int LAYOUT_WEBVIEWCARDLAYOUT = 190;

  /**
   * web_view_layout is a prefix of the two adflyers layouts, so it takes 191, ahead of 192 and
   * 193.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 191;

  private static final int LAYOUT_WEBVIEWLAYOUTADFLYERS = 192;

  private static final int LAYOUT_WEBVIEWLAYOUTADFLYERSCM = 193;

  private static final int LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT = 194;

  /**
   * The highest number. (195 - 1) / 50 = 194 / 50 = 3, so the fourth method holds the 45 numbers
   * from 151 to 195. New numbers up to 200 would still land in that method, but 201 gives (201 -
   * 1) / 50 = 4, which the switch in getDataBinder does not list, so such a layout would come back
   * null.
   */
  private static final int LAYOUT_WEEKLYADFLYERCARDITEMLAYOUTCM = 195;

  /**
   * Keyed by layout resource id, with the internal number as the value. The initial capacity of
   * 195 equals the number of puts in the static block below. A lookup of any resource id not put
   * here returns SparseIntArray's default of 0, and both getDataBinder overloads treat that as an
   * unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(195);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Lookups are by key, so the order of these puts has no effect on results. The
    // plain R here and the fully qualified R used in InnerLayoutIdLookup resolve to the same
    // class, because this file's package is the one R is named in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_layout, LAYOUT_ABOUTLAYOUT);
    // Each line pairs one layout resource id with the number its switch case uses. Pairing a
    // resource with the wrong constant would send its view to another layout's case, where the tag
    // check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_player_video_view, LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_recipe, LAYOUT_ACTIVITYFAVORITERECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flyer_page_layout, LAYOUT_ACTIVITYFLYERPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_products, LAYOUT_ACTIVITYFUELPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // If a resource id were put a second time, SparseIntArray would keep only the later value, so
    // each resource id should appear once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding_user_pref, LAYOUT_ACTIVITYONBOARDINGUSERPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail, LAYOUT_ACTIVITYRECEIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe_detail, LAYOUT_ACTIVITYRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_based_product_cards, LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.autocomplete_view_header_layout, LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.barchart_view_layout, LAYOUT_BARCHARTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_list_item_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_list_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_save_list, LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_view_card_layout, LAYOUT_CHARTVIEWCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuous_barcode_scan_layout, LAYOUT_CONTINUOUSBARCODESCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_content_layout, LAYOUT_COUPONDETAILSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_fragment_layout, LAYOUT_COUPONDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_pager_dialog_fragment_layout, LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_wallet_dialog_layout, LAYOUT_COUPONLISTWALLETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_points_balance_text_view, LAYOUT_COUPONPOINTSBALANCETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coupons_tab, LAYOUT_CUSTOMCOUPONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_headsup_toast, LAYOUT_DASHBOARDHEADSUPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_menu_grid_layout, LAYOUT_DASHBOARDMENUGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_products_grid_layout, LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashbord_empty_view, LAYOUT_DASHBORDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_points_confirmation, LAYOUT_DIALOGBALANCEPOINTSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_list_layout, LAYOUT_DIALOGCOUPONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_sync, LAYOUT_DIALOGDATASYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_save_shopping_list, LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_flyer_products, LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_force_update, LAYOUT_DIALOGFRAGMENTFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_free_text, LAYOUT_DIALOGFRAGMENTFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_header_layout, LAYOUT_DIALOGFRAGMENTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_points_balance, LAYOUT_DIALOGFRAGMENTPOINTSBALANCE);
    // The puts list 40 before 41, in file-name order, even though the constants above were
    // declared in the opposite order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_save_list, LAYOUT_DIALOGFRAGMENTSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_saved_list, LAYOUT_DIALOGFRAGMENTSAVEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_fav_fragment_layout, LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rewards_layout, LAYOUT_DIALOGREWARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shopping_club_detail, LAYOUT_DIALOGSHOPPINGCLUBDETAIL);
    // The resource name keeps its doubled underscore, just as the tag string does. Only the
    // constant name collapses it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shopping_list__layout, LAYOUT_DIALOGSHOPPINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shopping_list_info_layout, LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_showcase_view_layout, LAYOUT_DIALOGSHOWCASEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_promotions_layout, LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_selector, LAYOUT_DIALOGSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directions_item_adapter_layout, LAYOUT_DIRECTIONSITEMADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_list_view_layout, LAYOUT_EXPANDABLELISTVIEWLAYOUT);
    // Looked up here like any other layout. Both getDataBinder overloads start from this one
    // table, so removing this put would make both of them return null for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_error_layout, LAYOUT_FAVORITEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment_layout, LAYOUT_FEEDBACKFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_by_attribute_layout, LAYOUT_FILTERBYATTRIBUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_dialog_layout, LAYOUT_FILTERLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_item_layout, LAYOUT_FILTERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_details_fragment_layout, LAYOUT_FLYERDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_page_bottom_sheet_layout, LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_page_list_bottom_sheet_layout, LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_button_layout, LAYOUT_FOOTERBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons_list_layout, LAYOUT_FRAGMENTCOUPONSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_profile, LAYOUT_FRAGMENTCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extended_registration, LAYOUT_FRAGMENTEXTENDEDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_it_map, LAYOUT_FRAGMENTFINDITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flyer_page_cm, LAYOUT_FRAGMENTFLYERPAGECM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_layout, LAYOUT_FRAGMENTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_registration_layout, LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_receipt, LAYOUT_FRAGMENTMYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_board, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_department, LAYOUT_FRAGMENTONBOARDINGDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_house_hold, LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points_balance, LAYOUT_FRAGMENTPOINTSBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_badges, LAYOUT_FRAGMENTPRODUCTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_card_list, LAYOUT_FRAGMENTPRODUCTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_preference, LAYOUT_FRAGMENTPROFILEPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_points_rewards, LAYOUT_FRAGMENTREDEEMPOINTSREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_core_layout, LAYOUT_FRAGMENTREWARDSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_operation_layout, LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_selector, LAYOUT_FRAGMENTSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_card_list, LAYOUT_FRAGMENTTABCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_adflyer, LAYOUT_FRAGMENTWEEKLYADFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_text_related_item, LAYOUT_FREETEXTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_rewards_details_layout, LAYOUT_FUELREWARDSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_transaction_item, LAYOUT_FUELTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_basic_error_layout, LAYOUT_GLOBALBASICERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_basic_error_layout_my_fav, LAYOUT_GLOBALBASICERRORLAYOUTMYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_blur_background_layout, LAYOUT_GLOBALBLURBACKGROUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_progress_dialog, LAYOUT_GLOBALPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_tab_layout, LAYOUT_GLOBALTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_toolbar_layout, LAYOUT_GLOBALTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment_layout, LAYOUT_HELPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_store_card_layout, LAYOUT_HOMESTORECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_store_details_layout, LAYOUT_HOMESTOREDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_hold_group_adapter_layout, LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_hold_member_count_adapter_layout, LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_core_layout, LAYOUT_INBOXCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_details_dialog_fragment_layout, LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_details_page_layout, LAYOUT_INBOXDETAILSPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increment_decrement_buttons_layout, LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ingredients_item_adapter_layout, LAYOUT_INGREDIENTSITEMADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ingredients_tab_add_all_layout, LAYOUT_INGREDIENTSTABADDALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_detail_footer, LAYOUT_LAYOUTCOUPONDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_detail_header, LAYOUT_LAYOUTCOUPONDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_menu_item, LAYOUT_LAYOUTDASHBOARDMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dot_separator, LAYOUT_LAYOUTDOTSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_shopping_clubs, LAYOUT_LAYOUTITEMSHOPPINGCLUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loader_dialog, LAYOUT_LAYOUTLOADERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_receipt_adapter_header, LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_receipt_adapter_row, LAYOUT_LAYOUTMYRECEIPTADAPTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_footer, LAYOUT_LAYOUTNAVIGATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_header, LAYOUT_LAYOUTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_box, LAYOUT_LAYOUTOTPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plus_ten_per_checkout, LAYOUT_LAYOUTPLUSTENPERCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_score_live_well, LAYOUT_LAYOUTPRODUCTSCORELIVEWELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_club_item_adapter, LAYOUT_LAYOUTSHOPPINGCLUBITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_alert, LAYOUT_LAYOUTSHOPPINGLISTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_error, LAYOUT_LAYOUTSHOPPINGLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_filters, LAYOUT_LAYOUTSHOPPINGLISTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_footer, LAYOUT_LAYOUTSHOPPINGLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_side_menu_item, LAYOUT_LAYOUTSIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_balance_header, LAYOUT_LAYOUTWALLETBALANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_balance_item_adapter, LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_balance_sub_header, LAYOUT_LAYOUTWALLETBALANCESUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_custom_keyboard_dialog, LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_expiry_dialog, LAYOUT_LAYOUTWALLETEXPIRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_expiry_header_adapter, LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_expiry_item_adapter, LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_redeem_barcode_view, LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_redeem_confirm_dialog, LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_layout, LAYOUT_LISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_search_view, LAYOUT_LOCALSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_barcode_data_layout, LAYOUT_LOYALTYBARCODEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_layout, LAYOUT_LOYALTYCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_number_dialog_layout, LAYOUT_LOYALTYNUMBERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_program_dialog_fragment_layout, LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_toolbar_layout, LAYOUT_MAINTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fav_fragment_layout, LAYOUT_MYFAVFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_layout_navigation_header, LAYOUT_NEWLAYOUTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_base_view, LAYOUT_NOTIFYBASEVIEW);
    // Like favorite_error_layout, this entry feeds both getDataBinder overloads. The number 145 it
    // stores is the case label in the View[] switch as well as in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_header_layout, LAYOUT_NOTIFYHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_base, LAYOUT_NOTIFYITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card_layout, LAYOUT_OFFERCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.piechart_view_layout, LAYOUT_PIECHARTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_balance_card_layout, LAYOUT_POINTSBALANCECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_balance_item_adapter, LAYOUT_POINTSBALANCEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_badge, LAYOUT_PRODUCTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_card_big_layout, LAYOUT_PRODUCTCARDBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_change_heads_up_layout, LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_fragment_layout, LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_fragment_layout, LAYOUT_PRODUCTSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_category_layout, LAYOUT_RECIPECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_category_tile, LAYOUT_RECIPECATEGORYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_contents_layout, LAYOUT_RECIPECONTENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_filter_by_dialog, LAYOUT_RECIPEFILTERBYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_item_adapter, LAYOUT_RECIPEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_horizontal_layout, LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_vertical_layout, LAYOUT_RECYCLEVIEWVERTICALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_item_layout, LAYOUT_REWARDSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_points_balance_card, LAYOUT_REWARDSPOINTSBALANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_list_dialog_layout, LAYOUT_SCHOOLLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_expandable_layout, LAYOUT_SEARCHRESULTEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_list_item_header, LAYOUT_SEARCHRESULTLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_main_layout, LAYOUT_SEARCHRESULTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_product_item_layout, LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_tab_fragment_layout, LAYOUT_SETTINGTABFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_error_layout, LAYOUT_SHOPPINGLISTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_item_layout, LAYOUT_SHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_hide_completed_list_layout, LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_item_fragment, LAYOUT_SIMILARITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_product_card_layout, LAYOUT_SIMILARPRODUCTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list_item_layout, LAYOUT_SIMPLELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_card_new_detail_layout, LAYOUT_STORECARDNEWDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_fragment_layout, LAYOUT_STOREDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_item_layout, LAYOUT_STORELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_map_view, LAYOUT_STOREMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_list_item, LAYOUT_SUGGESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestions_list_item_layout, LAYOUT_SUGGESTIONSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_inbox_list_item_layout, LAYOUT_SWIPEINBOXLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pref_adapter_layout, LAYOUT_USERPREFADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_settings_fragment, LAYOUT_USERSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_four_home_store_card_layout, LAYOUT_VFOURHOMESTORECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_four_main_toolbar_layout, LAYOUT_VFOURMAINTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_four_shopping_list_footer, LAYOUT_VFOURSHOPPINGLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity_layout, LAYOUT_WEBVIEWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_card_layout, LAYOUT_WEBVIEWCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout, LAYOUT_WEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout_adflyers, LAYOUT_WEBVIEWLAYOUTADFLYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout_adflyers_cm, LAYOUT_WEBVIEWLAYOUTADFLYERSCM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_adflyer_card_item_layout, LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT);
    // The last of 195 puts, matching the capacity given to the SparseIntArray constructor, so
    // filling it needs no growth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_adflyer_card_item_layout_cm, LAYOUT_WEEKLYADFLYERCARDITEMLAYOUTCM);
  }

  /**
   * Builds the binding for internal numbers 1 to 50, the block that getDataBinder routes here when
   * (internalId - 1) / 50 is 0. Every case follows one pattern. If the root view's tag equals that
   * layout's expected string, the binding class is constructed and returned. For any other tag, an
   * IllegalArgumentException is thrown, so a view whose tag belongs to a different layout fails
   * loudly instead of being bound to the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers each number from 1 to 50 with a case; numbers outside that range match nothing and
    // reach the null return at the end.
    switch(internalId) {
      // Each case body sits in its own braces and ends in either a return or a throw, so control
      // never falls through into the next case.
      case  LAYOUT_ABOUTLAYOUT: {
        // Calling equals on the literal means a tag that is not a String, such as an Integer, or
        // that names another layout, compares false and drops to the throw. A null tag would also
        // compare false here, but getDataBinder has already rejected null before calling this
        // method.
        if ("layout/about_layout_0".equals(tag)) {
          // The component and view come straight from getDataBinder unchanged. Whatever the
          // constructor does with them is up to the binding class.
          return new AboutLayoutBindingImpl(component, view);
        }
        // The message carries the received tag through string concatenation. For example, a view
        // tagged "layout/activity_main_0" that is passed in with about_layout's resource id
        // produces "The tag for about_layout is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW: {
        if ("layout/activity_exo_player_video_view_0".equals(tag)) {
          return new ActivityExoPlayerVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exo_player_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITERECIPE: {
        if ("layout/activity_favorite_recipe_0".equals(tag)) {
          return new ActivityFavoriteRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLYERPAGELAYOUT: {
        if ("layout/activity_flyer_page_layout_0".equals(tag)) {
          return new ActivityFlyerPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flyer_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELPRODUCTS: {
        if ("layout/activity_fuel_products_0".equals(tag)) {
          return new ActivityFuelProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Only the exact string "layout/activity_main_0" passes. A tag with another folder prefix or
      // another numeric suffix fails, because equals compares the whole string.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGUSERPREF: {
        if ("layout/activity_on_boarding_user_pref_0".equals(tag)) {
          return new ActivityOnBoardingUserPrefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding_user_pref is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTDETAIL: {
        if ("layout/activity_receipt_detail_0".equals(tag)) {
          return new ActivityReceiptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECIPEDETAIL: {
        if ("layout/activity_recipe_detail_0".equals(tag)) {
          return new ActivityRecipeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS: {
        if ("layout/activity_tab_based_product_cards_0".equals(tag)) {
          return new ActivityTabBasedProductCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_based_product_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT: {
        if ("layout/autocomplete_view_header_layout_0".equals(tag)) {
          return new AutocompleteViewHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_view_header_layout is invalid. Received: " + tag);
      }
      // Here (15 - 1) / 50 = 0. A mismatched tag on this layout throws IllegalArgumentException,
      // which is unchecked and propagates to whoever called getDataBinder.
      case  LAYOUT_BARCHARTVIEWLAYOUT: {
        if ("layout/barchart_view_layout_0".equals(tag)) {
          return new BarchartViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barchart_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_item_layout_0".equals(tag)) {
          return new BottomSheetShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_layout_0".equals(tag)) {
          return new BottomSheetShoppingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST: {
        if ("layout/bottom_sheet_shopping_save_list_0".equals(tag)) {
          return new BottomSheetShoppingSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_save_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARTVIEWCARDLAYOUT: {
        if ("layout/chart_view_card_layout_0".equals(tag)) {
          return new ChartViewCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_view_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUOUSBARCODESCANLAYOUT: {
        if ("layout/continuous_barcode_scan_layout_0".equals(tag)) {
          return new ContinuousBarcodeScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for continuous_barcode_scan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSCONTENTLAYOUT: {
        if ("layout/coupon_details_content_layout_0".equals(tag)) {
          return new CouponDetailsContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSFRAGMENTLAYOUT: {
        if ("layout/coupon_details_fragment_layout_0".equals(tag)) {
          return new CouponDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT: {
        if ("layout/coupon_details_pager_dialog_fragment_layout_0".equals(tag)) {
          return new CouponDetailsPagerDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_pager_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTWALLETDIALOGLAYOUT: {
        if ("layout/coupon_list_wallet_dialog_layout_0".equals(tag)) {
          return new CouponListWalletDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_wallet_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONPOINTSBALANCETEXTVIEW: {
        if ("layout/coupon_points_balance_text_view_0".equals(tag)) {
          return new CouponPointsBalanceTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_points_balance_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOUPONSTAB: {
        if ("layout/custom_coupons_tab_0".equals(tag)) {
          return new CustomCouponsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_coupons_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDHEADSUPTOAST: {
        if ("layout/dashboard_headsup_toast_0".equals(tag)) {
          return new DashboardHeadsupToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_headsup_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMENUGRIDLAYOUT: {
        if ("layout/dashboard_menu_grid_layout_0".equals(tag)) {
          return new DashboardMenuGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_menu_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT: {
        if ("layout/dashboard_products_grid_layout_0".equals(tag)) {
          return new DashboardProductsGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_products_grid_layout is invalid. Received: " + tag);
      }
      // Tag, binding class and resource name all use the same spelling as the constant. Renaming
      // the layout file means changing all four in step, together with the matching key in
      // InnerLayoutIdLookup.
      case  LAYOUT_DASHBORDEMPTYVIEW: {
        if ("layout/dashbord_empty_view_0".equals(tag)) {
          return new DashbordEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashbord_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBALANCEPOINTSCONFIRMATION: {
        if ("layout/dialog_balance_points_confirmation_0".equals(tag)) {
          return new DialogBalancePointsConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_points_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPONLISTLAYOUT: {
        if ("layout/dialog_coupon_list_layout_0".equals(tag)) {
          return new DialogCouponListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATASYNC: {
        if ("layout/dialog_data_sync_0".equals(tag)) {
          return new DialogDataSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST: {
        if ("layout/dialog_fragment_create_save_shopping_list_0".equals(tag)) {
          return new DialogFragmentCreateSaveShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_create_save_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS: {
        if ("layout/dialog_fragment_flyer_products_0".equals(tag)) {
          return new DialogFragmentFlyerProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_flyer_products is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFORCEUPDATE: {
        if ("layout/dialog_fragment_force_update_0".equals(tag)) {
          return new DialogFragmentForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFREETEXT: {
        if ("layout/dialog_fragment_free_text_0".equals(tag)) {
          return new DialogFragmentFreeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_free_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTHEADERLAYOUT: {
        if ("layout/dialog_fragment_header_layout_0".equals(tag)) {
          return new DialogFragmentHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPOINTSBALANCE: {
        if ("layout/dialog_fragment_points_balance_0".equals(tag)) {
          return new DialogFragmentPointsBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_points_balance is invalid. Received: " + tag);
      }
      // The case for 40 comes before the case for 41, in file-name order. The order of case labels
      // does not change which one matches.
      case  LAYOUT_DIALOGFRAGMENTSAVELIST: {
        if ("layout/dialog_fragment_save_list_0".equals(tag)) {
          return new DialogFragmentSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_save_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSAVEDLIST: {
        if ("layout/dialog_fragment_saved_list_0".equals(tag)) {
          return new DialogFragmentSavedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_saved_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT: {
        if ("layout/dialog_my_fav_fragment_layout_0".equals(tag)) {
          return new DialogMyFavFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_fav_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDSLAYOUT: {
        if ("layout/dialog_rewards_layout_0".equals(tag)) {
          return new DialogRewardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewards_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOPPINGCLUBDETAIL: {
        if ("layout/dialog_shopping_club_detail_0".equals(tag)) {
          return new DialogShoppingClubDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_club_detail is invalid. Received: " + tag);
      }
      // The expected tag keeps the doubled underscore of the file name, so a tag written with a
      // single underscore would fail this check.
      case  LAYOUT_DIALOGSHOPPINGLISTLAYOUT: {
        if ("layout/dialog_shopping_list__layout_0".equals(tag)) {
          return new DialogShoppingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_list__layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT: {
        if ("layout/dialog_shopping_list_info_layout_0".equals(tag)) {
          return new DialogShoppingListInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_list_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWCASEVIEWLAYOUT: {
        if ("layout/dialog_showcase_view_layout_0".equals(tag)) {
          return new DialogShowcaseViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_showcase_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT: {
        if ("layout/dialog_store_promotions_layout_0".equals(tag)) {
          return new DialogStorePromotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_promotions_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORESELECTOR: {
        if ("layout/dialog_store_selector_0".equals(tag)) {
          return new DialogStoreSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_selector is invalid. Received: " + tag);
      }
      // Case 50 closes this method. Number 51, the next one, is routed to
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_DIRECTIONSITEMADAPTERLAYOUT: {
        if ("layout/directions_item_adapter_layout_0".equals(tag)) {
          return new DirectionsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directions_item_adapter_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case above. getDataBinder sends only 1 to 50 here, and
    // each of those has a case, so calls through getDataBinder return or throw before this line.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100, the block where (internalId - 1) / 50
   * equals 1. It uses the same compare-then-construct-or-throw pattern as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Holds fifty cases, one for each number from 51 to 100.
    switch(internalId) {
      // At 51, (51 - 1) / 50 = 1, which makes this the first case of the second block.
      case  LAYOUT_EXPANDABLELISTVIEWLAYOUT: {
        if ("layout/expandable_list_view_layout_0".equals(tag)) {
          return new ExpandableListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_list_view_layout is invalid. Received: " + tag);
      }
      // 52 is handled here for the single-view call and again in the View[] overload for the array
      // call. Both check the same tag string.
      case  LAYOUT_FAVORITEERRORLAYOUT: {
        if ("layout/favorite_error_layout_0".equals(tag)) {
          // This binding class is built from an array of root views, so the one view is wrapped in
          // a new one-element array. The View[] overload passes its caller's array through
          // instead.
          return new FavoriteErrorLayoutBindingImpl(component, new View[]{view});
        }
        // The tag check and error message are the same as in the View[] path, so a bad tag fails
        // the same way whichever overload is used.
        throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKFRAGMENTLAYOUT: {
        if ("layout/feedback_fragment_layout_0".equals(tag)) {
          return new FeedbackFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERBYATTRIBUTELAYOUT: {
        if ("layout/filter_by_attribute_layout_0".equals(tag)) {
          return new FilterByAttributeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_by_attribute_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTDIALOGLAYOUT: {
        if ("layout/filter_list_dialog_layout_0".equals(tag)) {
          return new FilterListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTITEMLAYOUT: {
        if ("layout/filter_list_item_layout_0".equals(tag)) {
          return new FilterListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERDETAILSFRAGMENTLAYOUT: {
        if ("layout/flyer_details_fragment_layout_0".equals(tag)) {
          return new FlyerDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_list_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageListBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_list_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERBUTTONLAYOUT: {
        if ("layout/footer_button_layout_0".equals(tag)) {
          return new FooterButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONSLISTLAYOUT: {
        if ("layout/fragment_coupons_list_layout_0".equals(tag)) {
          return new FragmentCouponsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupons_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPROFILE: {
        if ("layout/fragment_create_profile_0".equals(tag)) {
          return new FragmentCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
      }
      // 63 belongs here because (63 - 1) / 50 = 1. A case for it in any other method would never
      // be reached.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXTENDEDREGISTRATION: {
        if ("layout/fragment_extended_registration_0".equals(tag)) {
          return new FragmentExtendedRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extended_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDITMAP: {
        if ("layout/fragment_find_it_map_0".equals(tag)) {
          return new FragmentFindItMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_it_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLYERPAGECM: {
        if ("layout/fragment_flyer_page_cm_0".equals(tag)) {
          return new FragmentFlyerPageCmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flyer_page_cm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINLAYOUT: {
        if ("layout/fragment_login_layout_0".equals(tag)) {
          return new FragmentLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT: {
        if ("layout/fragment_loyalty_registration_layout_0".equals(tag)) {
          return new FragmentLoyaltyRegistrationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_registration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRECEIPT: {
        if ("layout/fragment_my_receipt_0".equals(tag)) {
          return new FragmentMyReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYWALLET: {
        if ("layout/fragment_my_wallet_0".equals(tag)) {
          return new FragmentMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
      }
      // fragment_on_board and fragment_on_boarding_department each need their full tag:
      // "layout/fragment_on_board_0" does not match the department layout, and the department tag
      // does not match this one.
      case  LAYOUT_FRAGMENTONBOARD: {
        if ("layout/fragment_on_board_0".equals(tag)) {
          return new FragmentOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGDEPARTMENT: {
        if ("layout/fragment_on_boarding_department_0".equals(tag)) {
          return new FragmentOnBoardingDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_department is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD: {
        if ("layout/fragment_on_boarding_house_hold_0".equals(tag)) {
          return new FragmentOnBoardingHouseHoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_house_hold is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSBALANCE: {
        if ("layout/fragment_points_balance_0".equals(tag)) {
          return new FragmentPointsBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTBADGES: {
        if ("layout/fragment_product_badges_0".equals(tag)) {
          return new FragmentProductBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCARDLIST: {
        if ("layout/fragment_product_card_list_0".equals(tag)) {
          return new FragmentProductCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPREFERENCE: {
        if ("layout/fragment_profile_preference_0".equals(tag)) {
          return new FragmentProfilePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPES: {
        if ("layout/fragment_recipes_0".equals(tag)) {
          return new FragmentRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMPOINTSREWARDS: {
        if ("layout/fragment_redeem_points_rewards_0".equals(tag)) {
          return new FragmentRedeemPointsRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_points_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDSCORELAYOUT: {
        if ("layout/fragment_rewards_core_layout_0".equals(tag)) {
          return new FragmentRewardsCoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_core_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLIST: {
        if ("layout/fragment_shopping_list_0".equals(tag)) {
          return new FragmentShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT: {
        if ("layout/fragment_store_operation_layout_0".equals(tag)) {
          return new FragmentStoreOperationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_operation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESELECTOR: {
        if ("layout/fragment_store_selector_0".equals(tag)) {
          return new FragmentStoreSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCARDLIST: {
        if ("layout/fragment_tab_card_list_0".equals(tag)) {
          return new FragmentTabCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKLYADFLYER: {
        if ("layout/fragment_weekly_adflyer_0".equals(tag)) {
          return new FragmentWeeklyAdflyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_adflyer is invalid. Received: " + tag);
      }
      case  LAYOUT_FREETEXTRELATEDITEM: {
        if ("layout/free_text_related_item_0".equals(tag)) {
          return new FreeTextRelatedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_text_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELREWARDSDETAILSLAYOUT: {
        if ("layout/fuel_rewards_details_layout_0".equals(tag)) {
          return new FuelRewardsDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_rewards_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELTRANSACTIONITEM: {
        if ("layout/fuel_transaction_item_0".equals(tag)) {
          return new FuelTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_transaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALBASICERRORLAYOUT: {
        if ("layout/global_basic_error_layout_0".equals(tag)) {
          return new GlobalBasicErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout is invalid. Received: " + tag);
      }
      // The tag differs from that of global_basic_error_layout only by its "_my_fav" part. A view
      // inflated from one cannot pass the other's check, since equals compares the whole string.
      case  LAYOUT_GLOBALBASICERRORLAYOUTMYFAV: {
        if ("layout/global_basic_error_layout_my_fav_0".equals(tag)) {
          return new GlobalBasicErrorLayoutMyFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout_my_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALBLURBACKGROUNDLAYOUT: {
        if ("layout/global_blur_background_layout_0".equals(tag)) {
          return new GlobalBlurBackgroundLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_blur_background_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALPROGRESSDIALOG: {
        if ("layout/global_progress_dialog_0".equals(tag)) {
          return new GlobalProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTABLAYOUT: {
        if ("layout/global_tab_layout_0".equals(tag)) {
          return new GlobalTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTOOLBARLAYOUT: {
        if ("layout/global_toolbar_layout_0".equals(tag)) {
          return new GlobalToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENTLAYOUT: {
        if ("layout/help_fragment_layout_0".equals(tag)) {
          return new HelpFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTORECARDLAYOUT: {
        if ("layout/home_store_card_layout_0".equals(tag)) {
          return new HomeStoreCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_store_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTOREDETAILSLAYOUT: {
        if ("layout/home_store_details_layout_0".equals(tag)) {
          return new HomeStoreDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_store_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT: {
        if ("layout/house_hold_group_adapter_layout_0".equals(tag)) {
          return new HouseHoldGroupAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_hold_group_adapter_layout is invalid. Received: " + tag);
      }
      // Case 100 ends the second block: (100 - 1) / 50 = 1.
      case  LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT: {
        if ("layout/house_hold_member_count_adapter_layout_0".equals(tag)) {
          return new HouseHoldMemberCountAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_hold_member_count_adapter_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case above. getDataBinder routes only 51 to 100 here,
    // and each of them has a case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 150, where (internalId - 1) / 50 equals 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Has fifty cases, 101 to 150, including the single-view case for notify_header_layout.
    switch(internalId) {
      // At 101, (101 - 1) / 50 = 2, which opens this block.
      case  LAYOUT_INBOXCORELAYOUT: {
        if ("layout/inbox_core_layout_0".equals(tag)) {
          return new InboxCoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_core_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT: {
        if ("layout/inbox_details_dialog_fragment_layout_0".equals(tag)) {
          return new InboxDetailsDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXDETAILSPAGELAYOUT: {
        if ("layout/inbox_details_page_layout_0".equals(tag)) {
          return new InboxDetailsPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT: {
        if ("layout/increment_decrement_buttons_layout_0".equals(tag)) {
          return new IncrementDecrementButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increment_decrement_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INGREDIENTSITEMADAPTERLAYOUT: {
        if ("layout/ingredients_item_adapter_layout_0".equals(tag)) {
          return new IngredientsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_item_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INGREDIENTSTABADDALLLAYOUT: {
        if ("layout/ingredients_tab_add_all_layout_0".equals(tag)) {
          return new IngredientsTabAddAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_tab_add_all_layout is invalid. Received: " + tag);
      }
      // The expected tag starts with "layout/layout_", the fixed folder prefix followed by a file
      // name that itself begins with "layout_".
      case  LAYOUT_LAYOUTCOUPONDETAILFOOTER: {
        if ("layout/layout_coupon_detail_footer_0".equals(tag)) {
          return new LayoutCouponDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONDETAILHEADER: {
        if ("layout/layout_coupon_detail_header_0".equals(tag)) {
          return new LayoutCouponDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDMENUITEM: {
        if ("layout/layout_dashboard_menu_item_0".equals(tag)) {
          return new LayoutDashboardMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOTSEPARATOR: {
        if ("layout/layout_dot_separator_0".equals(tag)) {
          return new LayoutDotSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dot_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHOPPINGCLUBS: {
        if ("layout/layout_item_shopping_clubs_0".equals(tag)) {
          return new LayoutItemShoppingClubsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shopping_clubs is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADERDIALOG: {
        if ("layout/layout_loader_dialog_0".equals(tag)) {
          return new LayoutLoaderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loader_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER: {
        if ("layout/layout_my_receipt_adapter_header_0".equals(tag)) {
          return new LayoutMyReceiptAdapterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_receipt_adapter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYRECEIPTADAPTERROW: {
        if ("layout/layout_my_receipt_adapter_row_0".equals(tag)) {
          return new LayoutMyReceiptAdapterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_receipt_adapter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVIGATIONFOOTER: {
        if ("layout/layout_navigation_footer_0".equals(tag)) {
          return new LayoutNavigationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVIGATIONHEADER: {
        if ("layout/layout_navigation_header_0".equals(tag)) {
          return new LayoutNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTPBOX: {
        if ("layout/layout_otp_box_0".equals(tag)) {
          return new LayoutOtpBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_otp_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLUSTENPERCHECKOUT: {
        if ("layout/layout_plus_ten_per_checkout_0".equals(tag)) {
          return new LayoutPlusTenPerCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plus_ten_per_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTSCORELIVEWELL: {
        if ("layout/layout_product_score_live_well_0".equals(tag)) {
          return new LayoutProductScoreLiveWellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_score_live_well is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGCLUBITEMADAPTER: {
        if ("layout/layout_shopping_club_item_adapter_0".equals(tag)) {
          return new LayoutShoppingClubItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_club_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTALERT: {
        if ("layout/layout_shopping_list_alert_0".equals(tag)) {
          return new LayoutShoppingListAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTERROR: {
        if ("layout/layout_shopping_list_error_0".equals(tag)) {
          return new LayoutShoppingListErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTFILTERS: {
        if ("layout/layout_shopping_list_filters_0".equals(tag)) {
          return new LayoutShoppingListFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTFOOTER: {
        if ("layout/layout_shopping_list_footer_0".equals(tag)) {
          return new LayoutShoppingListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUITEM: {
        if ("layout/layout_side_menu_item_0".equals(tag)) {
          return new LayoutSideMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_side_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETBALANCEHEADER: {
        if ("layout/layout_wallet_balance_header_0".equals(tag)) {
          return new LayoutWalletBalanceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER: {
        if ("layout/layout_wallet_balance_item_adapter_0".equals(tag)) {
          return new LayoutWalletBalanceItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETBALANCESUBHEADER: {
        if ("layout/layout_wallet_balance_sub_header_0".equals(tag)) {
          return new LayoutWalletBalanceSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG: {
        if ("layout/layout_wallet_custom_keyboard_dialog_0".equals(tag)) {
          return new LayoutWalletCustomKeyboardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_custom_keyboard_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYDIALOG: {
        if ("layout/layout_wallet_expiry_dialog_0".equals(tag)) {
          return new LayoutWalletExpiryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER: {
        if ("layout/layout_wallet_expiry_header_adapter_0".equals(tag)) {
          return new LayoutWalletExpiryHeaderAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_header_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER: {
        if ("layout/layout_wallet_expiry_item_adapter_0".equals(tag)) {
          return new LayoutWalletExpiryItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW: {
        if ("layout/layout_wallet_redeem_barcode_view_0".equals(tag)) {
          return new LayoutWalletRedeemBarcodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_redeem_barcode_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG: {
        if ("layout/layout_wallet_redeem_confirm_dialog_0".equals(tag)) {
          return new LayoutWalletRedeemConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_redeem_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWLAYOUT: {
        if ("layout/list_view_layout_0".equals(tag)) {
          return new ListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSEARCHVIEW: {
        if ("layout/local_search_view_0".equals(tag)) {
          return new LocalSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYBARCODEDATALAYOUT: {
        if ("layout/loyalty_barcode_data_layout_0".equals(tag)) {
          return new LoyaltyBarcodeDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_barcode_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYCARDLAYOUT: {
        if ("layout/loyalty_card_layout_0".equals(tag)) {
          return new LoyaltyCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYNUMBERDIALOGLAYOUT: {
        if ("layout/loyalty_number_dialog_layout_0".equals(tag)) {
          return new LoyaltyNumberDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_number_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT: {
        if ("layout/loyalty_program_dialog_fragment_layout_0".equals(tag)) {
          return new LoyaltyProgramDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_program_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTOOLBARLAYOUT: {
        if ("layout/main_toolbar_layout_0".equals(tag)) {
          return new MainToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFAVFRAGMENTLAYOUT: {
        if ("layout/my_fav_fragment_layout_0".equals(tag)) {
          return new MyFavFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fav_fragment_layout is invalid. Received: " + tag);
      }
      // The tag "layout/new_layout_navigation_header_0" and the tag of layout_navigation_header
      // are different strings, so the two layouts' views cannot stand in for each other.
      case  LAYOUT_NEWLAYOUTNAVIGATIONHEADER: {
        if ("layout/new_layout_navigation_header_0".equals(tag)) {
          return new NewLayoutNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYBASEVIEW: {
        if ("layout/notify_base_view_0".equals(tag)) {
          return new NotifyBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_base_view is invalid. Received: " + tag);
      }
      // 145 is the second array-built layout, so its binding is also reachable from the View[]
      // overload.
      case  LAYOUT_NOTIFYHEADERLAYOUT: {
        if ("layout/notify_header_layout_0".equals(tag)) {
          // Like favorite_error_layout, this binding class takes an array of root views, so the
          // single view is wrapped in a one-element array.
          return new NotifyHeaderLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYITEMBASE: {
        if ("layout/notify_item_base_0".equals(tag)) {
          return new NotifyItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_item_base is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCARDLAYOUT: {
        if ("layout/offer_card_layout_0".equals(tag)) {
          return new OfferCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PIECHARTVIEWLAYOUT: {
        if ("layout/piechart_view_layout_0".equals(tag)) {
          return new PiechartViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for piechart_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSBALANCECARDLAYOUT: {
        if ("layout/points_balance_card_layout_0".equals(tag)) {
          return new PointsBalanceCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_balance_card_layout is invalid. Received: " + tag);
      }
      // Case 150 is the last of the third block: 149 / 50 = 2.
      case  LAYOUT_POINTSBALANCEITEMADAPTER: {
        if ("layout/points_balance_item_adapter_0".equals(tag)) {
          return new PointsBalanceItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_balance_item_adapter is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case above. getDataBinder sends only 101 to 150 here,
    // and each of them has a case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 151 to 195, where (internalId - 1) / 50 equals 3. This
   * block holds 45 cases rather than fifty because the numbering stops at 195.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers 151 to 195. New layouts numbered up to 200 would belong in this switch too.
    switch(internalId) {
      // At 151, (151 - 1) / 50 = 3, which opens the fourth block.
      case  LAYOUT_PRODUCTBADGE: {
        if ("layout/product_badge_0".equals(tag)) {
          return new ProductBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCARDBIGLAYOUT: {
        if ("layout/product_card_big_layout_0".equals(tag)) {
          return new ProductCardBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_card_big_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT: {
        if ("layout/product_change_heads_up_layout_0".equals(tag)) {
          return new ProductChangeHeadsUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_change_heads_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT: {
        if ("layout/product_details_fragment_layout_0".equals(tag)) {
          return new ProductDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_layout is invalid. Received: " + tag);
      }
      // products_fragment_layout sorts after product_details_fragment_layout, because after
      // "product" the s (0x73) follows the underscore (0x5F). That puts it at 155.
      case  LAYOUT_PRODUCTSFRAGMENTLAYOUT: {
        if ("layout/products_fragment_layout_0".equals(tag)) {
          return new ProductsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECATEGORYLAYOUT: {
        if ("layout/recipe_category_layout_0".equals(tag)) {
          return new RecipeCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECATEGORYTILE: {
        if ("layout/recipe_category_tile_0".equals(tag)) {
          return new RecipeCategoryTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_category_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECONTENTSLAYOUT: {
        if ("layout/recipe_contents_layout_0".equals(tag)) {
          return new RecipeContentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_contents_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEFILTERBYDIALOG: {
        if ("layout/recipe_filter_by_dialog_0".equals(tag)) {
          return new RecipeFilterByDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_filter_by_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEITEMADAPTER: {
        if ("layout/recipe_item_adapter_0".equals(tag)) {
          return new RecipeItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT: {
        if ("layout/recycle_view_horizontal_layout_0".equals(tag)) {
          return new RecycleViewHorizontalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_horizontal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEVIEWVERTICALLAYOUT: {
        if ("layout/recycle_view_vertical_layout_0".equals(tag)) {
          return new RecycleViewVerticalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_vertical_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSITEMLAYOUT: {
        if ("layout/rewards_item_layout_0".equals(tag)) {
          return new RewardsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSPOINTSBALANCECARD: {
        if ("layout/rewards_points_balance_card_0".equals(tag)) {
          return new RewardsPointsBalanceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_points_balance_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLLISTDIALOGLAYOUT: {
        if ("layout/school_list_dialog_layout_0".equals(tag)) {
          return new SchoolListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTEXPANDABLELAYOUT: {
        if ("layout/search_result_expandable_layout_0".equals(tag)) {
          return new SearchResultExpandableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_expandable_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTLISTITEMHEADER: {
        if ("layout/search_result_list_item_header_0".equals(tag)) {
          return new SearchResultListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_list_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTMAINLAYOUT: {
        if ("layout/search_result_main_layout_0".equals(tag)) {
          return new SearchResultMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT: {
        if ("layout/search_result_product_item_layout_0".equals(tag)) {
          return new SearchResultProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGTABFRAGMENTLAYOUT: {
        if ("layout/setting_tab_fragment_layout_0".equals(tag)) {
          return new SettingTabFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_tab_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTERRORLAYOUT: {
        if ("layout/shopping_list_error_layout_0".equals(tag)) {
          return new ShoppingListErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTITEMLAYOUT: {
        if ("layout/shopping_list_item_layout_0".equals(tag)) {
          return new ShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT: {
        if ("layout/show_hide_completed_list_layout_0".equals(tag)) {
          return new ShowHideCompletedListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_hide_completed_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARITEMFRAGMENT: {
        if ("layout/similar_item_fragment_0".equals(tag)) {
          return new SimilarItemFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_item_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARPRODUCTCARDLAYOUT: {
        if ("layout/similar_product_card_layout_0".equals(tag)) {
          return new SimilarProductCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_product_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLELISTITEMLAYOUT: {
        if ("layout/simple_list_item_layout_0".equals(tag)) {
          return new SimpleListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STORECARDNEWDETAILLAYOUT: {
        if ("layout/store_card_new_detail_layout_0".equals(tag)) {
          return new StoreCardNewDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_card_new_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREDETAILSFRAGMENTLAYOUT: {
        if ("layout/store_details_fragment_layout_0".equals(tag)) {
          return new StoreDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELISTITEMLAYOUT: {
        if ("layout/store_list_item_layout_0".equals(tag)) {
          return new StoreListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREMAPVIEW: {
        if ("layout/store_map_view_0".equals(tag)) {
          return new StoreMapViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map_view is invalid. Received: " + tag);
      }
      // The tag "layout/suggestion_list_item_0" and the one for suggestions_list_item_layout
      // differ in the s and in the trailing "_layout". Each is checked only against its own case.
      case  LAYOUT_SUGGESTIONLISTITEM: {
        if ("layout/suggestion_list_item_0".equals(tag)) {
          return new SuggestionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_list_item is invalid. Received: " + tag);
      }
      // 182 follows 181 in the sort order, as (182 - 1) / 50 = 3 confirms for this block.
      case  LAYOUT_SUGGESTIONSLISTITEMLAYOUT: {
        if ("layout/suggestions_list_item_layout_0".equals(tag)) {
          return new SuggestionsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestions_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEINBOXLISTITEMLAYOUT: {
        if ("layout/swipe_inbox_list_item_layout_0".equals(tag)) {
          return new SwipeInboxListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_inbox_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPREFADAPTERLAYOUT: {
        if ("layout/user_pref_adapter_layout_0".equals(tag)) {
          return new UserPrefAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_pref_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETTINGSFRAGMENT: {
        if ("layout/user_settings_fragment_0".equals(tag)) {
          return new UserSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VFOURHOMESTORECARDLAYOUT: {
        if ("layout/v_four_home_store_card_layout_0".equals(tag)) {
          return new VFourHomeStoreCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_home_store_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VFOURMAINTOOLBARLAYOUT: {
        if ("layout/v_four_main_toolbar_layout_0".equals(tag)) {
          return new VFourMainToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_main_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VFOURSHOPPINGLISTFOOTER: {
        if ("layout/v_four_shopping_list_footer_0".equals(tag)) {
          return new VFourShoppingListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_shopping_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWACTIVITYLAYOUT: {
        if ("layout/web_view_activity_layout_0".equals(tag)) {
          return new WebViewActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWCARDLAYOUT: {
        if ("layout/web_view_card_layout_0".equals(tag)) {
          return new WebViewCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_card_layout is invalid. Received: " + tag);
      }
      // The tag "layout/web_view_layout_0" is also the start of the two adflyers tags. This does
      // not matter here, because equals needs the whole string to match.
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/web_view_layout_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWLAYOUTADFLYERS: {
        if ("layout/web_view_layout_adflyers_0".equals(tag)) {
          return new WebViewLayoutAdflyersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout_adflyers is invalid. Received: " + tag);
      }
      // The "_cm" part of the name is kept unchanged in the constant, the tag and the binding
      // class alike.
      case  LAYOUT_WEBVIEWLAYOUTADFLYERSCM: {
        if ("layout/web_view_layout_adflyers_cm_0".equals(tag)) {
          return new WebViewLayoutAdflyersCmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout_adflyers_cm is invalid. Received: " + tag);
      }
      case  LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT: {
        if ("layout/weekly_adflyer_card_item_layout_0".equals(tag)) {
          return new WeeklyAdflyerCardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_adflyer_card_item_layout is invalid. Received: " + tag);
      }
      // The highest number, 195: (195 - 1) / 50 = 3.
      case  LAYOUT_WEEKLYADFLYERCARDITEMLAYOUTCM: {
        if ("layout/weekly_adflyer_card_item_layout_cm_0".equals(tag)) {
          return new WeeklyAdflyerCardItemLayoutCmBindingImpl(component, view);
        }
        // A mismatched tag for the last layout throws just like every other case. Nothing falls
        // through to the null below.
        throw new IllegalArgumentException("The tag for weekly_adflyer_card_item_layout_cm is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case above. getDataBinder sends only 151 to 195 here,
    // and each of them has a case.
    return null;
  }

  /**
   * Single-root path. The resource id is mapped to an internal number, a null tag is rejected, and
   * the call is handed to the switch method for that number's block. The result is null for a
   * layout id not in this mapper's table. A known layout gives a new binding or throws when its
   * tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a resource id not put in the static block, such as a layout
    // that has no binding class here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so this test separates known layouts from the default 0 without
    // a separate containment check.
    if(internalId > 0) {
      // The tag is read from the root view given by the caller. Its value is compared as a whole
      // string against the layout's expected form, "layout/<name>_0".
      Object tag = view.getTag();
      // Checked before dispatch so that none of the four switch methods has to handle null.
      if(tag == null) {
        // A missing tag throws here rather than returning null, which keeps it apart from the null
        // that means an unknown layout id.
        throw new RuntimeException("view must have a tag");
      }
      // Splits 1 to 195 into four blocks: 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2, and
      // 151 to 195 give 3. For example, 101 gives 100 / 50 = 2 and goes to
      // internalGetViewDataBinding2. Subtracting 1 first keeps 50, 100 and 150 at the end of their
      // blocks rather than at the start of the next.
      switch((internalId - 1) / 50) {
        // Block 0 covers numbers 1 to 50, from about_layout through
        // directions_item_adapter_layout.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Block 3 covers numbers 151 to 195. A quotient of 4 or more has no case here and falls
        // through to the null return.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached only for a resource id missing from INTERNAL_LAYOUT_ID_LOOKUP. Every number from 1
    // to 195 falls into blocks 0 to 3, and each of those methods either returns a binding or
    // throws for it.
    return null;
  }

  /**
   * Multi-root path, used for the two layouts whose binding classes take an array of root views.
   * Its switch lists only numbers 52 and 145. Every other layout, known or not, gets null here, so
   * a single-root layout has to go through the other overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps that read from
    // throwing an ArrayIndexOutOfBoundsException or a NullPointerException on the array itself.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray as the single-view overload, so an unknown resource id gives 0
    // and ends in null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked. The remaining entries go to the binding constructor
      // without being inspected here.
      Object tag = views[0].getTag();
      if(tag == null) {
        // The missing-tag rule is the same as in the single-view overload. It applies to views[0]
        // only.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal number directly, with no block routing, because there are only
      // two cases. A known layout such as activity_main, at 7, matches neither case and falls
      // through to null.
      switch(internalId) {
        case  LAYOUT_FAVORITEERRORLAYOUT: {
          if ("layout/favorite_error_layout_0".equals(tag)) {
            // The caller's whole array is passed on, unlike the single-view path, which builds a
            // one-element array itself.
            return new FavoriteErrorLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYHEADERLAYOUT: {
          if ("layout/notify_header_layout_0".equals(tag)) {
            return new NotifyHeaderLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is unknown, or when it belongs to a layout other than the two listed
    // above.
    return null;
  }

  /**
   * Turns a root tag string back into its layout resource id. The result is the resource id from
   * R, not the internal number: getLayoutId("layout/about_layout_0") returns
   * R.layout.about_layout, which getDataBinder then maps to 1. A null or unrecognized tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key here, since no null key is ever stored, so
    // the result would be 0 either way. The check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initializer, so the table is
    // built only when this method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, so unboxing a null from a missing key would throw a
    // NullPointerException. The null test turns that case into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its name. Ids 0 to 9 map to the names stored in InnerBrLookup,
   * and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to sKeys initializes InnerBrLookup. SparseArray.get returns null for a
    // missing key, and that null is passed to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a newly built list on each call, holding new instances of two other mapper classes.
   * Nothing here caches them, so repeated calls give separate lists and separate objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the mapper of the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is a mapper class from another package of this program.
    result.add(new com.weldevik.connectbeacon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. The JVM initializes it on the first access to sKeys, so this table is
   * built only when convertBrIdToString is first called, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten puts below, which use keys 0 to 9 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Names are sorted with "_all" first, since underscore (0x5F) sorts before every lowercase
      // letter. The rest follow alphabetically from 1 to 9, so a new name added in that order
      // would shift every later number.
      sKeys.put(0, "_all");
      // Id 1 maps to "completedCount". The mapping stands only while these ids keep their
      // positions in the sorted order.
      sKeys.put(1, "completedCount");
      sKeys.put(2, "filterText");
      sKeys.put(3, "loaderOn");
      sKeys.put(4, "message");
      sKeys.put(5, "onClick");
      sKeys.put(6, "product");
      sKeys.put(7, "progressText");
      sKeys.put(8, "tag");
      // The last and highest id, 9. Asking for 10 or any higher value returns null.
      sKeys.put(9, "title");
    }
  }

  /**
   * Nested holder class, initialized on the first access to sKeys, which happens in getLayoutId.
   * Its keys are the exact tag strings that the switch methods compare against, and its values are
   * the resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here can therefore
   * be passed straight back to getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 195 in all, the same count as the SparseIntArray in the outer class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(195);

    static {
      // Each key ends in "_0" and begins with "layout/", the exact form that the matching case in
      // the switch methods compares against. A key that differed in any character would give 0
      // from getLayoutId for a tag that getDataBinder still accepts.
      sKeys.put("layout/about_layout_0", com.weldevik.R.layout.about_layout);
      sKeys.put("layout/activity_exo_player_video_view_0", com.weldevik.R.layout.activity_exo_player_video_view);
      sKeys.put("layout/activity_favorite_recipe_0", com.weldevik.R.layout.activity_favorite_recipe);
      sKeys.put("layout/activity_flyer_page_layout_0", com.weldevik.R.layout.activity_flyer_page_layout);
      sKeys.put("layout/activity_fuel_products_0", com.weldevik.R.layout.activity_fuel_products);
      sKeys.put("layout/activity_login_0", com.weldevik.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.weldevik.R.layout.activity_main);
      sKeys.put("layout/activity_on_boarding_user_pref_0", com.weldevik.R.layout.activity_on_boarding_user_pref);
      sKeys.put("layout/activity_receipt_detail_0", com.weldevik.R.layout.activity_receipt_detail);
      sKeys.put("layout/activity_recipe_detail_0", com.weldevik.R.layout.activity_recipe_detail);
      sKeys.put("layout/activity_splash_0", com.weldevik.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_based_product_cards_0", com.weldevik.R.layout.activity_tab_based_product_cards);
      sKeys.put("layout/app_bar_main_0", com.weldevik.R.layout.app_bar_main);
      sKeys.put("layout/autocomplete_view_header_layout_0", com.weldevik.R.layout.autocomplete_view_header_layout);
      sKeys.put("layout/barchart_view_layout_0", com.weldevik.R.layout.barchart_view_layout);
      sKeys.put("layout/bottom_sheet_shopping_list_item_layout_0", com.weldevik.R.layout.bottom_sheet_shopping_list_item_layout);
      sKeys.put("layout/bottom_sheet_shopping_list_layout_0", com.weldevik.R.layout.bottom_sheet_shopping_list_layout);
      sKeys.put("layout/bottom_sheet_shopping_save_list_0", com.weldevik.R.layout.bottom_sheet_shopping_save_list);
      sKeys.put("layout/chart_view_card_layout_0", com.weldevik.R.layout.chart_view_card_layout);
      sKeys.put("layout/continuous_barcode_scan_layout_0", com.weldevik.R.layout.continuous_barcode_scan_layout);
      sKeys.put("layout/coupon_details_content_layout_0", com.weldevik.R.layout.coupon_details_content_layout);
      sKeys.put("layout/coupon_details_fragment_layout_0", com.weldevik.R.layout.coupon_details_fragment_layout);
      sKeys.put("layout/coupon_details_pager_dialog_fragment_layout_0", com.weldevik.R.layout.coupon_details_pager_dialog_fragment_layout);
      sKeys.put("layout/coupon_list_wallet_dialog_layout_0", com.weldevik.R.layout.coupon_list_wallet_dialog_layout);
      sKeys.put("layout/coupon_points_balance_text_view_0", com.weldevik.R.layout.coupon_points_balance_text_view);
      sKeys.put("layout/custom_coupons_tab_0", com.weldevik.R.layout.custom_coupons_tab);
      sKeys.put("layout/dashboard_headsup_toast_0", com.weldevik.R.layout.dashboard_headsup_toast);
      sKeys.put("layout/dashboard_menu_grid_layout_0", com.weldevik.R.layout.dashboard_menu_grid_layout);
      sKeys.put("layout/dashboard_products_grid_layout_0", com.weldevik.R.layout.dashboard_products_grid_layout);
      sKeys.put("layout/dashbord_empty_view_0", com.weldevik.R.layout.dashbord_empty_view);
      sKeys.put("layout/dialog_balance_points_confirmation_0", com.weldevik.R.layout.dialog_balance_points_confirmation);
      sKeys.put("layout/dialog_coupon_list_layout_0", com.weldevik.R.layout.dialog_coupon_list_layout);
      sKeys.put("layout/dialog_data_sync_0", com.weldevik.R.layout.dialog_data_sync);
      sKeys.put("layout/dialog_fragment_create_save_shopping_list_0", com.weldevik.R.layout.dialog_fragment_create_save_shopping_list);
      sKeys.put("layout/dialog_fragment_flyer_products_0", com.weldevik.R.layout.dialog_fragment_flyer_products);
      sKeys.put("layout/dialog_fragment_force_update_0", com.weldevik.R.layout.dialog_fragment_force_update);
      sKeys.put("layout/dialog_fragment_free_text_0", com.weldevik.R.layout.dialog_fragment_free_text);
      sKeys.put("layout/dialog_fragment_header_layout_0", com.weldevik.R.layout.dialog_fragment_header_layout);
      sKeys.put("layout/dialog_fragment_points_balance_0", com.weldevik.R.layout.dialog_fragment_points_balance);
      sKeys.put("layout/dialog_fragment_save_list_0", com.weldevik.R.layout.dialog_fragment_save_list);
      sKeys.put("layout/dialog_fragment_saved_list_0", com.weldevik.R.layout.dialog_fragment_saved_list);
      sKeys.put("layout/dialog_my_fav_fragment_layout_0", com.weldevik.R.layout.dialog_my_fav_fragment_layout);
      sKeys.put("layout/dialog_rewards_layout_0", com.weldevik.R.layout.dialog_rewards_layout);
      sKeys.put("layout/dialog_shopping_club_detail_0", com.weldevik.R.layout.dialog_shopping_club_detail);
      // The key keeps the doubled underscore of dialog_shopping_list__layout, just as its switch
      // case does. With a single underscore it would not match that layout's tag.
      sKeys.put("layout/dialog_shopping_list__layout_0", com.weldevik.R.layout.dialog_shopping_list__layout);
      sKeys.put("layout/dialog_shopping_list_info_layout_0", com.weldevik.R.layout.dialog_shopping_list_info_layout);
      sKeys.put("layout/dialog_showcase_view_layout_0", com.weldevik.R.layout.dialog_showcase_view_layout);
      sKeys.put("layout/dialog_store_promotions_layout_0", com.weldevik.R.layout.dialog_store_promotions_layout);
      sKeys.put("layout/dialog_store_selector_0", com.weldevik.R.layout.dialog_store_selector);
      sKeys.put("layout/directions_item_adapter_layout_0", com.weldevik.R.layout.directions_item_adapter_layout);
      sKeys.put("layout/expandable_list_view_layout_0", com.weldevik.R.layout.expandable_list_view_layout);
      // This array-built layout is registered like any other. getLayoutId has no single-root or
      // multi-root distinction.
      sKeys.put("layout/favorite_error_layout_0", com.weldevik.R.layout.favorite_error_layout);
      sKeys.put("layout/feedback_fragment_layout_0", com.weldevik.R.layout.feedback_fragment_layout);
      sKeys.put("layout/filter_by_attribute_layout_0", com.weldevik.R.layout.filter_by_attribute_layout);
      sKeys.put("layout/filter_list_dialog_layout_0", com.weldevik.R.layout.filter_list_dialog_layout);
      sKeys.put("layout/filter_list_item_layout_0", com.weldevik.R.layout.filter_list_item_layout);
      sKeys.put("layout/flyer_details_fragment_layout_0", com.weldevik.R.layout.flyer_details_fragment_layout);
      sKeys.put("layout/flyer_page_bottom_sheet_layout_0", com.weldevik.R.layout.flyer_page_bottom_sheet_layout);
      sKeys.put("layout/flyer_page_list_bottom_sheet_layout_0", com.weldevik.R.layout.flyer_page_list_bottom_sheet_layout);
      sKeys.put("layout/footer_button_layout_0", com.weldevik.R.layout.footer_button_layout);
      sKeys.put("layout/fragment_coupons_list_layout_0", com.weldevik.R.layout.fragment_coupons_list_layout);
      sKeys.put("layout/fragment_create_profile_0", com.weldevik.R.layout.fragment_create_profile);
      sKeys.put("layout/fragment_dashboard_0", com.weldevik.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_extended_registration_0", com.weldevik.R.layout.fragment_extended_registration);
      sKeys.put("layout/fragment_find_it_map_0", com.weldevik.R.layout.fragment_find_it_map);
      sKeys.put("layout/fragment_flyer_page_cm_0", com.weldevik.R.layout.fragment_flyer_page_cm);
      sKeys.put("layout/fragment_login_layout_0", com.weldevik.R.layout.fragment_login_layout);
      sKeys.put("layout/fragment_loyalty_registration_layout_0", com.weldevik.R.layout.fragment_loyalty_registration_layout);
      sKeys.put("layout/fragment_my_receipt_0", com.weldevik.R.layout.fragment_my_receipt);
      sKeys.put("layout/fragment_my_wallet_0", com.weldevik.R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_on_board_0", com.weldevik.R.layout.fragment_on_board);
      sKeys.put("layout/fragment_on_boarding_department_0", com.weldevik.R.layout.fragment_on_boarding_department);
      sKeys.put("layout/fragment_on_boarding_house_hold_0", com.weldevik.R.layout.fragment_on_boarding_house_hold);
      sKeys.put("layout/fragment_points_balance_0", com.weldevik.R.layout.fragment_points_balance);
      sKeys.put("layout/fragment_product_badges_0", com.weldevik.R.layout.fragment_product_badges);
      sKeys.put("layout/fragment_product_card_list_0", com.weldevik.R.layout.fragment_product_card_list);
      sKeys.put("layout/fragment_profile_0", com.weldevik.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_preference_0", com.weldevik.R.layout.fragment_profile_preference);
      sKeys.put("layout/fragment_recipes_0", com.weldevik.R.layout.fragment_recipes);
      sKeys.put("layout/fragment_redeem_points_rewards_0", com.weldevik.R.layout.fragment_redeem_points_rewards);
      sKeys.put("layout/fragment_rewards_core_layout_0", com.weldevik.R.layout.fragment_rewards_core_layout);
      sKeys.put("layout/fragment_shopping_list_0", com.weldevik.R.layout.fragment_shopping_list);
      sKeys.put("layout/fragment_store_operation_layout_0", com.weldevik.R.layout.fragment_store_operation_layout);
      sKeys.put("layout/fragment_store_selector_0", com.weldevik.R.layout.fragment_store_selector);
      sKeys.put("layout/fragment_tab_card_list_0", com.weldevik.R.layout.fragment_tab_card_list);
      sKeys.put("layout/fragment_weekly_adflyer_0", com.weldevik.R.layout.fragment_weekly_adflyer);
      sKeys.put("layout/free_text_related_item_0", com.weldevik.R.layout.free_text_related_item);
      sKeys.put("layout/fuel_rewards_details_layout_0", com.weldevik.R.layout.fuel_rewards_details_layout);
      sKeys.put("layout/fuel_transaction_item_0", com.weldevik.R.layout.fuel_transaction_item);
      sKeys.put("layout/global_basic_error_layout_0", com.weldevik.R.layout.global_basic_error_layout);
      sKeys.put("layout/global_basic_error_layout_my_fav_0", com.weldevik.R.layout.global_basic_error_layout_my_fav);
      sKeys.put("layout/global_blur_background_layout_0", com.weldevik.R.layout.global_blur_background_layout);
      sKeys.put("layout/global_progress_dialog_0", com.weldevik.R.layout.global_progress_dialog);
      sKeys.put("layout/global_tab_layout_0", com.weldevik.R.layout.global_tab_layout);
      sKeys.put("layout/global_toolbar_layout_0", com.weldevik.R.layout.global_toolbar_layout);
      sKeys.put("layout/help_fragment_layout_0", com.weldevik.R.layout.help_fragment_layout);
      sKeys.put("layout/home_store_card_layout_0", com.weldevik.R.layout.home_store_card_layout);
      sKeys.put("layout/home_store_details_layout_0", com.weldevik.R.layout.home_store_details_layout);
      sKeys.put("layout/house_hold_group_adapter_layout_0", com.weldevik.R.layout.house_hold_group_adapter_layout);
      sKeys.put("layout/house_hold_member_count_adapter_layout_0", com.weldevik.R.layout.house_hold_member_count_adapter_layout);
      sKeys.put("layout/inbox_core_layout_0", com.weldevik.R.layout.inbox_core_layout);
      sKeys.put("layout/inbox_details_dialog_fragment_layout_0", com.weldevik.R.layout.inbox_details_dialog_fragment_layout);
      sKeys.put("layout/inbox_details_page_layout_0", com.weldevik.R.layout.inbox_details_page_layout);
      sKeys.put("layout/increment_decrement_buttons_layout_0", com.weldevik.R.layout.increment_decrement_buttons_layout);
      sKeys.put("layout/ingredients_item_adapter_layout_0", com.weldevik.R.layout.ingredients_item_adapter_layout);
      sKeys.put("layout/ingredients_tab_add_all_layout_0", com.weldevik.R.layout.ingredients_tab_add_all_layout);
      sKeys.put("layout/layout_coupon_detail_footer_0", com.weldevik.R.layout.layout_coupon_detail_footer);
      sKeys.put("layout/layout_coupon_detail_header_0", com.weldevik.R.layout.layout_coupon_detail_header);
      sKeys.put("layout/layout_dashboard_menu_item_0", com.weldevik.R.layout.layout_dashboard_menu_item);
      sKeys.put("layout/layout_dot_separator_0", com.weldevik.R.layout.layout_dot_separator);
      sKeys.put("layout/layout_item_shopping_clubs_0", com.weldevik.R.layout.layout_item_shopping_clubs);
      sKeys.put("layout/layout_loader_dialog_0", com.weldevik.R.layout.layout_loader_dialog);
      sKeys.put("layout/layout_my_receipt_adapter_header_0", com.weldevik.R.layout.layout_my_receipt_adapter_header);
      sKeys.put("layout/layout_my_receipt_adapter_row_0", com.weldevik.R.layout.layout_my_receipt_adapter_row);
      sKeys.put("layout/layout_navigation_footer_0", com.weldevik.R.layout.layout_navigation_footer);
      sKeys.put("layout/layout_navigation_header_0", com.weldevik.R.layout.layout_navigation_header);
      sKeys.put("layout/layout_otp_box_0", com.weldevik.R.layout.layout_otp_box);
      sKeys.put("layout/layout_plus_ten_per_checkout_0", com.weldevik.R.layout.layout_plus_ten_per_checkout);
      sKeys.put("layout/layout_product_score_live_well_0", com.weldevik.R.layout.layout_product_score_live_well);
      sKeys.put("layout/layout_shopping_club_item_adapter_0", com.weldevik.R.layout.layout_shopping_club_item_adapter);
      sKeys.put("layout/layout_shopping_list_alert_0", com.weldevik.R.layout.layout_shopping_list_alert);
      sKeys.put("layout/layout_shopping_list_error_0", com.weldevik.R.layout.layout_shopping_list_error);
      sKeys.put("layout/layout_shopping_list_filters_0", com.weldevik.R.layout.layout_shopping_list_filters);
      sKeys.put("layout/layout_shopping_list_footer_0", com.weldevik.R.layout.layout_shopping_list_footer);
      sKeys.put("layout/layout_side_menu_item_0", com.weldevik.R.layout.layout_side_menu_item);
      sKeys.put("layout/layout_wallet_balance_header_0", com.weldevik.R.layout.layout_wallet_balance_header);
      sKeys.put("layout/layout_wallet_balance_item_adapter_0", com.weldevik.R.layout.layout_wallet_balance_item_adapter);
      sKeys.put("layout/layout_wallet_balance_sub_header_0", com.weldevik.R.layout.layout_wallet_balance_sub_header);
      sKeys.put("layout/layout_wallet_custom_keyboard_dialog_0", com.weldevik.R.layout.layout_wallet_custom_keyboard_dialog);
      sKeys.put("layout/layout_wallet_expiry_dialog_0", com.weldevik.R.layout.layout_wallet_expiry_dialog);
      sKeys.put("layout/layout_wallet_expiry_header_adapter_0", com.weldevik.R.layout.layout_wallet_expiry_header_adapter);
      sKeys.put("layout/layout_wallet_expiry_item_adapter_0", com.weldevik.R.layout.layout_wallet_expiry_item_adapter);
      sKeys.put("layout/layout_wallet_redeem_barcode_view_0", com.weldevik.R.layout.layout_wallet_redeem_barcode_view);
      sKeys.put("layout/layout_wallet_redeem_confirm_dialog_0", com.weldevik.R.layout.layout_wallet_redeem_confirm_dialog);
      sKeys.put("layout/list_view_layout_0", com.weldevik.R.layout.list_view_layout);
      sKeys.put("layout/local_search_view_0", com.weldevik.R.layout.local_search_view);
      sKeys.put("layout/loyalty_barcode_data_layout_0", com.weldevik.R.layout.loyalty_barcode_data_layout);
      sKeys.put("layout/loyalty_card_layout_0", com.weldevik.R.layout.loyalty_card_layout);
      sKeys.put("layout/loyalty_number_dialog_layout_0", com.weldevik.R.layout.loyalty_number_dialog_layout);
      sKeys.put("layout/loyalty_program_dialog_fragment_layout_0", com.weldevik.R.layout.loyalty_program_dialog_fragment_layout);
      sKeys.put("layout/main_toolbar_layout_0", com.weldevik.R.layout.main_toolbar_layout);
      sKeys.put("layout/my_fav_fragment_layout_0", com.weldevik.R.layout.my_fav_fragment_layout);
      sKeys.put("layout/new_layout_navigation_header_0", com.weldevik.R.layout.new_layout_navigation_header);
      sKeys.put("layout/notify_base_view_0", com.weldevik.R.layout.notify_base_view);
      // This tag also maps back to its resource id, for the second array-built layout, so either
      // getDataBinder overload can consume the result.
      sKeys.put("layout/notify_header_layout_0", com.weldevik.R.layout.notify_header_layout);
      sKeys.put("layout/notify_item_base_0", com.weldevik.R.layout.notify_item_base);
      sKeys.put("layout/offer_card_layout_0", com.weldevik.R.layout.offer_card_layout);
      sKeys.put("layout/piechart_view_layout_0", com.weldevik.R.layout.piechart_view_layout);
      sKeys.put("layout/points_balance_card_layout_0", com.weldevik.R.layout.points_balance_card_layout);
      sKeys.put("layout/points_balance_item_adapter_0", com.weldevik.R.layout.points_balance_item_adapter);
      sKeys.put("layout/product_badge_0", com.weldevik.R.layout.product_badge);
      sKeys.put("layout/product_card_big_layout_0", com.weldevik.R.layout.product_card_big_layout);
      sKeys.put("layout/product_change_heads_up_layout_0", com.weldevik.R.layout.product_change_heads_up_layout);
      sKeys.put("layout/product_details_fragment_layout_0", com.weldevik.R.layout.product_details_fragment_layout);
      sKeys.put("layout/products_fragment_layout_0", com.weldevik.R.layout.products_fragment_layout);
      sKeys.put("layout/recipe_category_layout_0", com.weldevik.R.layout.recipe_category_layout);
      sKeys.put("layout/recipe_category_tile_0", com.weldevik.R.layout.recipe_category_tile);
      sKeys.put("layout/recipe_contents_layout_0", com.weldevik.R.layout.recipe_contents_layout);
      sKeys.put("layout/recipe_filter_by_dialog_0", com.weldevik.R.layout.recipe_filter_by_dialog);
      sKeys.put("layout/recipe_item_adapter_0", com.weldevik.R.layout.recipe_item_adapter);
      sKeys.put("layout/recycle_view_horizontal_layout_0", com.weldevik.R.layout.recycle_view_horizontal_layout);
      sKeys.put("layout/recycle_view_vertical_layout_0", com.weldevik.R.layout.recycle_view_vertical_layout);
      sKeys.put("layout/rewards_item_layout_0", com.weldevik.R.layout.rewards_item_layout);
      sKeys.put("layout/rewards_points_balance_card_0", com.weldevik.R.layout.rewards_points_balance_card);
      sKeys.put("layout/school_list_dialog_layout_0", com.weldevik.R.layout.school_list_dialog_layout);
      sKeys.put("layout/search_result_expandable_layout_0", com.weldevik.R.layout.search_result_expandable_layout);
      sKeys.put("layout/search_result_list_item_header_0", com.weldevik.R.layout.search_result_list_item_header);
      sKeys.put("layout/search_result_main_layout_0", com.weldevik.R.layout.search_result_main_layout);
      sKeys.put("layout/search_result_product_item_layout_0", com.weldevik.R.layout.search_result_product_item_layout);
      sKeys.put("layout/setting_tab_fragment_layout_0", com.weldevik.R.layout.setting_tab_fragment_layout);
      sKeys.put("layout/shopping_list_error_layout_0", com.weldevik.R.layout.shopping_list_error_layout);
      sKeys.put("layout/shopping_list_item_layout_0", com.weldevik.R.layout.shopping_list_item_layout);
      sKeys.put("layout/show_hide_completed_list_layout_0", com.weldevik.R.layout.show_hide_completed_list_layout);
      sKeys.put("layout/similar_item_fragment_0", com.weldevik.R.layout.similar_item_fragment);
      sKeys.put("layout/similar_product_card_layout_0", com.weldevik.R.layout.similar_product_card_layout);
      sKeys.put("layout/simple_list_item_layout_0", com.weldevik.R.layout.simple_list_item_layout);
      sKeys.put("layout/store_card_new_detail_layout_0", com.weldevik.R.layout.store_card_new_detail_layout);
      sKeys.put("layout/store_details_fragment_layout_0", com.weldevik.R.layout.store_details_fragment_layout);
      sKeys.put("layout/store_list_item_layout_0", com.weldevik.R.layout.store_list_item_layout);
      sKeys.put("layout/store_map_view_0", com.weldevik.R.layout.store_map_view);
      sKeys.put("layout/suggestion_list_item_0", com.weldevik.R.layout.suggestion_list_item);
      sKeys.put("layout/suggestions_list_item_layout_0", com.weldevik.R.layout.suggestions_list_item_layout);
      sKeys.put("layout/swipe_inbox_list_item_layout_0", com.weldevik.R.layout.swipe_inbox_list_item_layout);
      sKeys.put("layout/user_pref_adapter_layout_0", com.weldevik.R.layout.user_pref_adapter_layout);
      sKeys.put("layout/user_settings_fragment_0", com.weldevik.R.layout.user_settings_fragment);
      sKeys.put("layout/v_four_home_store_card_layout_0", com.weldevik.R.layout.v_four_home_store_card_layout);
      sKeys.put("layout/v_four_main_toolbar_layout_0", com.weldevik.R.layout.v_four_main_toolbar_layout);
      sKeys.put("layout/v_four_shopping_list_footer_0", com.weldevik.R.layout.v_four_shopping_list_footer);
      sKeys.put("layout/web_view_activity_layout_0", com.weldevik.R.layout.web_view_activity_layout);
      sKeys.put("layout/web_view_card_layout_0", com.weldevik.R.layout.web_view_card_layout);
      sKeys.put("layout/web_view_layout_0", com.weldevik.R.layout.web_view_layout);
      sKeys.put("layout/web_view_layout_adflyers_0", com.weldevik.R.layout.web_view_layout_adflyers);
      sKeys.put("layout/web_view_layout_adflyers_cm_0", com.weldevik.R.layout.web_view_layout_adflyers_cm);
      sKeys.put("layout/weekly_adflyer_card_item_layout_0", com.weldevik.R.layout.weekly_adflyer_card_item_layout);
      // The last of 195 entries.
      sKeys.put("layout/weekly_adflyer_card_item_layout_cm_0", com.weldevik.R.layout.weekly_adflyer_card_item_layout_cm);
    }
  }
}
