/*
 * Gives each screen a fixed number in idx; the numbers skip values, for example 4, and those from
 * 101 up stand apart from 0 to 47. Because of the gaps, ordinal and idx differ:
 * RegistrationOptionsFragment has ordinal 4 but idx 5, so a lookup by number must compare idx.
 */
package com.weldevik.variable

enum class FragmentId(val idx: Int) {
    PopBackStack(0),
    OnBoardFragment(1),
    EmailFragment(2),
    PasswordFragment(3),
    RegistrationOptionsFragment(5),
    ExtendedRegistrationFragment(6),
    LoyaltyFragment(7),
    DorothyFragment(8),
    DashboardFragment(9),
    ShoppingListCoreFragment(10),
    CreateProfileFragment(11),
    SettingsFragment(15),
    ProfileFragment(16),
    SearchResultMainFragment(17),
    FavouritesFragment(19),
    CouponListFragment(20),
    InboxCoreFragment(21),
    FragmentWeeklyAdFlyer(22),
    FragmentSpecial(23),
    FeedbackFragment(24),
    HelpFragment(25),
    RewardsFragment(26),
    FragmentFuelProducts(27),
    StoreOperationsFragment(28),
    FragmentSurvey(29),
    StoreSelectorFragment(30),
    MyWalletFragment(31),
    FragmentShopOnline(32),
    MyReceiptFragment(33),
    RecipesFragment(34),
    ReceiptDetailFragment(35),
    RecipeDetailActivity(36),
    FragmentHarpsRx(37),
    FragmentLiveWell(38),
    FragmentUserSetting(39),
    FragmentBottomSheetShoppingList(40),
    FragmentFavoriteRecipe(41),
    FragmentFlyerPageActivity(42),
    FragmentFlyerPageCM(43),
    FragmentPointsBalance(44),
    FragmentRedeemPointRewards(45),
    FragmentExternalAdFlyer(46),
    /**
     * Opens a fresh dashboard after a dialog changed what it shows; GetFragmentById has no screen
     * of its own for it.
     */
    REFRESH(47),
    StoreHeadsUpFragment(101),
    ProductDetailsDialogFragment(102),
    CouponsDetailsDialogFragment(103),
    StoreSelectorDialogFragment(104);

    /**
     * Starts as idx and has a private setter that nothing in this enum calls, so index always
     * equals idx.
     */
    var index: Int = idx
        private set
}
