/*
 * Translates between FragmentId navigation ids and Fragment instances. get creates a new fragment
 * for an id and attaches the caller's Bundle as arguments only for certain destinations, dropping
 * it for the rest. Null, DashboardFragment and any id without a branch produce a DashboardFragment
 * with no arguments. getIdByFragment works the other way from the fragment's exact runtime class,
 * knows fewer screens, and reports unknown ones as DashboardFragment. The mappings do not fully
 * round-trip: a dashboard built for FragmentLiveWell is reported as DashboardFragment, and
 * SearchResultMainFragment can be identified but not created here.
 */
package com.weldevik.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.favourites.FavouritesFragment
import com.weldevik.modules.feedback.FeedbackFragment
import com.weldevik.modules.flyer.ExternalAdFlyerFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.FragmentFlyerPageCM
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.help.HelpFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.modules.recipes.FavoriteRecipeFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.modules.rewards.PointsBalanceFragment
import com.weldevik.modules.rewards.RedeemPointsRewardsFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.UserSettingsFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.webmodules.FragmentSurvey
import com.weldevik.variable.FragmentId

class GetFragmentById {

    companion object {
        /**
         * Each call constructs a new instance and caches nothing, so two calls with the same id
         * return different fragments.
         */
        fun get(
            fragmentName: FragmentId?,
            bundle: Bundle?
        ): Fragment {
            // A null id falls through to the dashboard, and valueOf throws IllegalArgumentException
            // for any unknown name.
            return when (fragmentName?.let { FragmentId.valueOf(it.toString()) }) {
                // This destination and every other branch without an also block ignore the bundle,
                // so callers cannot pass arguments to them through get.
                FragmentId.EmailFragment ->
                    EmailFragment()
                FragmentId.PasswordFragment ->
                    PasswordFragment()
                // Arguments are attached right after construction, before any transaction adds the
                // fragment; a null bundle just leaves arguments null.
                FragmentId.ShoppingListCoreFragment ->
                    FragmentShoppingList().also { it.arguments = bundle }
                FragmentId.LoyaltyFragment ->
                    LoyaltyFragment()
                FragmentId.CreateProfileFragment ->
                    CreateProfileFragment()
                FragmentId.SettingsFragment ->
                    SettingsFragment()
                FragmentId.ProfileFragment ->
                    ProfileFragment()
                FragmentId.FavouritesFragment ->
                    FavouritesFragment()
                FragmentId.InboxCoreFragment ->
                    InboxCoreFragment()
                FragmentId.FeedbackFragment ->
                    FeedbackFragment()
                FragmentId.HelpFragment ->
                    HelpFragment()
                FragmentId.RewardsFragment ->
                    RewardsFragment()
                FragmentId.OnBoardFragment ->
                    OnBoardFragment()
                FragmentId.RegistrationOptionsFragment ->
                    RegistrationOptionsFragment()
                FragmentId.ExtendedRegistrationFragment ->
                    ExtendedRegistrationFragment()
                FragmentId.StoreOperationsFragment ->
                    StoreOperationsFragment().also { it.arguments = bundle }
                FragmentId.FragmentSurvey ->
                    FragmentSurvey().also { it.arguments = bundle }
                FragmentId.FragmentWeeklyAdFlyer ->
                    WeeklyAdFragment()
                FragmentId.FragmentExternalAdFlyer ->
                    ExternalAdFlyerFragment()
                FragmentId.StoreSelectorFragment ->
                    StoreSelectorFragment()
                FragmentId.MyWalletFragment ->
                    MyWalletFragment()
                FragmentId.MyReceiptFragment ->
                    MyReceiptFragment()
                FragmentId.RecipesFragment ->
                    RecipesFragment().also { it.arguments = bundle }
                FragmentId.CouponListFragment ->
                    FragmentCoupons().also {
                        it.arguments = bundle
                    }
                // FragmentLiveWell reuses DashboardFragment but with the bundle, unlike the else
                // branch, which builds one without arguments.
                FragmentId.FragmentLiveWell ->
                    DashboardFragment().also { it.arguments = bundle }
                FragmentId.FragmentUserSetting ->
                    UserSettingsFragment()
                FragmentId.FragmentSpecial ->
                    FragmentSpecials().also { it.arguments = bundle }
                FragmentId.FragmentFuelProducts ->
                    FragmentFuelProducts()
                FragmentId.FragmentFavoriteRecipe ->
                    FavoriteRecipeFragment()
                FragmentId.ReceiptDetailFragment ->
                    ReceiptDetailFragment()
                // FragmentFlyerPageActivity and RecipeDetailActivity are ids here, and both of
                // their branches return fragments.
                FragmentId.FragmentFlyerPageActivity ->
                    FragmentFlyerPage()
                FragmentId.FragmentFlyerPageCM ->
                    FragmentFlyerPageCM()
                FragmentId.FragmentRedeemPointRewards ->
                    RedeemPointsRewardsFragment()
                FragmentId.RecipeDetailActivity ->
                    RecipeDetailFragment().also { it.arguments = bundle }
                FragmentId.FragmentPointsBalance ->
                    PointsBalanceFragment().also { it.arguments = bundle }
                else ->
                    DashboardFragment()
            }
        }

        /**
         * Matches fragment.javaClass exactly, so a subclass of a listed fragment is not recognised
         * and falls through to DashboardFragment.
         */
        fun getIdByFragment(fragment: Fragment): FragmentId {
            return when (fragment.javaClass) {
                EmailFragment::class.java ->
                    FragmentId.EmailFragment
                // Apart from the dashboard and search entries, each id here is the one get uses to
                // build the same class, so get(getIdByFragment(f)) rebuilds that class, without
                // its arguments unless a bundle is passed again.
                FragmentShoppingList::class.java ->
                    FragmentId.ShoppingListCoreFragment
                FragmentSpecials::class.java ->
                    FragmentId.FragmentSpecial
                FragmentFuelProducts::class.java ->
                    FragmentId.FragmentFuelProducts
                // A dashboard opened for FragmentLiveWell and one from the fallback both report
                // DashboardFragment, so the id that built it is not recovered.
                DashboardFragment::class.java ->
                    FragmentId.DashboardFragment
                // get has no branch for this id, so passing it back to get yields a
                // DashboardFragment.
                SearchResultMainFragment::class.java ->
                    FragmentId.SearchResultMainFragment
                FavoriteRecipeFragment::class.java ->
                    FragmentId.FragmentFavoriteRecipe
                ReceiptDetailFragment::class.java ->
                    FragmentId.ReceiptDetailFragment
                FragmentFlyerPage::class.java ->
                    FragmentId.FragmentFlyerPageActivity
                FragmentFlyerPageCM::class.java ->
                    FragmentId.FragmentFlyerPageCM
                RecipeDetailFragment::class.java ->
                    FragmentId.RecipeDetailActivity
                FragmentCoupons::class.java ->
                    FragmentId.CouponListFragment
                WeeklyAdFragment::class.java ->
                    FragmentId.FragmentWeeklyAdFlyer
                ExternalAdFlyerFragment::class.java ->
                    FragmentId.FragmentExternalAdFlyer
                RedeemPointsRewardsFragment::class.java ->
                    FragmentId.FragmentRedeemPointRewards
                StoreOperationsFragment::class.java ->
                    FragmentId.StoreOperationsFragment
                PointsBalanceFragment::class.java ->
                    FragmentId.FragmentPointsBalance
                else -> {
                    // Fragments get can build but that have no branch here, such as
                    // PasswordFragment, SettingsFragment, InboxCoreFragment and RewardsFragment,
                    // are reported as DashboardFragment.
                    FragmentId.DashboardFragment
                }
            }
        }
    }
}
