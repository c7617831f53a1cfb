/*
 * Maps Android layout resource ids to the data-binding classes that bind them, and maps tag
 * strings back to layout ids. A layout id is first turned into a dense internal id from 1 to 63
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that range into blocks of 50 and
 * hands the view to one of two switch helpers, which check the root view's tag string and either
 * build the matching binding or throw. getLayoutId works the other way, from a tag string to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All tables are static and filled once in static initialisers, so
 * instances carry no per-object state.
 */
package com.velsato.mianshuitong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.databinding.ActivityBannerListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityCastDetailBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityCastListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityChangePasswordBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityDfsLoginBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityDfsLoginListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityDfsLoginLotteBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityEventDetailBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityFaqBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityInquiryFormBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityInquiryListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityIntroBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityMainBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityMstLoginBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityMstSignUpBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityMyProfileBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityNoticeBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityNoticeListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityPriceDetailBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityProductDetailBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityProductListBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityReplyBindingImpl;
import com.velsato.mianshuitong.databinding.ActivitySearchBindingImpl;
import com.velsato.mianshuitong.databinding.ActivitySettingBindingImpl;
import com.velsato.mianshuitong.databinding.ActivityTermBindingImpl;
import com.velsato.mianshuitong.databinding.BottomSheetDialogMyReplyBindingImpl;
import com.velsato.mianshuitong.databinding.BottomSheetDialogOthersReplyBindingImpl;
import com.velsato.mianshuitong.databinding.DialogCheckPasswordBindingImpl;
import com.velsato.mianshuitong.databinding.DialogDefaultBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentBrandListBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentCastListBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentCastTabBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentEventListBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentEventTabBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentHomeTabBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentIntroBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentMoreTabBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentProductListBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentProductNavigationBindingImpl;
import com.velsato.mianshuitong.databinding.FragmentSearchResultBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemBrandThumbnailBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemCastBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemDiscountBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemEventBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemHomeBrandLogoBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemNoticeBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemProductBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedCastBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedEventBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedProductBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerItemReplyBindingImpl;
import com.velsato.mianshuitong.databinding.RecyclerViewBrandThumbnailBindingImpl;
import com.velsato.mianshuitong.databinding.ViewEmptyListBindingImpl;
import com.velsato.mianshuitong.databinding.ViewHomeCastItemBindingImpl;
import com.velsato.mianshuitong.databinding.ViewHomeProductItemBindingImpl;
import com.velsato.mianshuitong.databinding.ViewMoreProfileBindingImpl;
import com.velsato.mianshuitong.databinding.ViewProductDetailBindingImpl;
import com.velsato.mianshuitong.databinding.ViewProductPriceCompareBindingImpl;
import com.velsato.mianshuitong.databinding.ViewProductPriceCompareItemBindingImpl;
import com.velsato.mianshuitong.databinding.ViewProductReplyBindingImpl;
import com.velsato.mianshuitong.databinding.ViewSearchBrandFeaturedItemBindingImpl;
import com.velsato.mianshuitong.databinding.ViewTitleBarBindingImpl;
import com.velsato.mianshuitong.databinding.ViewpagerItemBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for the layouts listed below. Adding a layout
 * takes matching edits in four places, or lookups silently return null or 0: a new LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose block of 50 covers
 * its id, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, never 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0
   * for a layout it does not know and getDataBinder treats 0 as "not handled here". Each id also
   * picks its helper method through (id - 1) / 50, so renumbering moves a layout between the two
   * switches.
   */
  private static final int LAYOUT_ACTIVITYBANNERLIST = 1;

  private static final int LAYOUT_ACTIVITYCASTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCASTLIST = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYDFSLOGIN = 5;

  private static final int LAYOUT_ACTIVITYDFSLOGINLIST = 6;

  private static final int LAYOUT_ACTIVITYDFSLOGINLOTTE = 7;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYFAQ = 9;

  private static final int LAYOUT_ACTIVITYINQUIRYFORM = 10;

  private static final int LAYOUT_ACTIVITYINQUIRYLIST = 11;

  private static final int LAYOUT_ACTIVITYINTRO = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMSTLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMSTSIGNUP = 15;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYNOTICE = 17;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 18;

  private static final int LAYOUT_ACTIVITYPRICEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 21;

  private static final int LAYOUT_ACTIVITYREPLY = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYTERM = 25;

  /**
   * The ids run on without gaps across layout groups; the activity, dialog, fragment, recycler and
   * view layouts share one numbering and one pair of switch helpers.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGMYREPLY = 26;

  private static final int LAYOUT_BOTTOMSHEETDIALOGOTHERSREPLY = 27;

  private static final int LAYOUT_DIALOGCHECKPASSWORD = 28;

  private static final int LAYOUT_DIALOGDEFAULT = 29;

  private static final int LAYOUT_FRAGMENTBRANDLIST = 30;

  private static final int LAYOUT_FRAGMENTCASTLIST = 31;

  private static final int LAYOUT_FRAGMENTCASTTAB = 32;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 33;

  private static final int LAYOUT_FRAGMENTEVENTTAB = 34;

  private static final int LAYOUT_FRAGMENTHOMETAB = 35;

  private static final int LAYOUT_FRAGMENTINTRO = 36;

  private static final int LAYOUT_FRAGMENTMORETAB = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 38;

  private static final int LAYOUT_FRAGMENTPRODUCTNAVIGATION = 39;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 40;

  private static final int LAYOUT_RECYCLERITEMBRANDTHUMBNAIL = 41;

  private static final int LAYOUT_RECYCLERITEMCAST = 42;

  private static final int LAYOUT_RECYCLERITEMDISCOUNT = 43;

  private static final int LAYOUT_RECYCLERITEMEVENT = 44;

  private static final int LAYOUT_RECYCLERITEMHOMEBRANDLOGO = 45;

  private static final int LAYOUT_RECYCLERITEMNOTICE = 46;

  private static final int LAYOUT_RECYCLERITEMPRODUCT = 47;

  private static final int LAYOUT_RECYCLERITEMRELATEDCAST = 48;

  private static final int LAYOUT_RECYCLERITEMRELATEDEVENT = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_RECYCLERITEMRELATEDPRODUCT = 50;

  /**
   * Id 51 is the first one routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RECYCLERITEMREPLY = 51;

  private static final int LAYOUT_RECYCLERVIEWBRANDTHUMBNAIL = 52;

  private static final int LAYOUT_VIEWEMPTYLIST = 53;

  private static final int LAYOUT_VIEWHOMECASTITEM = 54;

  private static final int LAYOUT_VIEWHOMEPRODUCTITEM = 55;

  private static final int LAYOUT_VIEWMOREPROFILE = 56;

  private static final int LAYOUT_VIEWPRODUCTDETAIL = 57;

  private static final int LAYOUT_VIEWPRODUCTPRICECOMPARE = 58;

  private static final int LAYOUT_VIEWPRODUCTPRICECOMPAREITEM = 59;

  private static final int LAYOUT_VIEWPRODUCTREPLY = 60;

  private static final int LAYOUT_VIEWSEARCHBRANDFEATUREDITEM = 61;

  private static final int LAYOUT_VIEWTITLEBAR = 62;

  /**
   * 63 is the highest internal id and also the number of layouts, which matches the initial
   * capacity of 63 used for INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (63 - 1) / 50
   * = 1, so the highest id still lands in the second helper.
   */
  private static final int LAYOUT_VIEWPAGERITEMBANNER = 63;

  /**
   * Maps a platform layout resource id (the key) to the internal LAYOUT_ id (the value).
   * SparseIntArray keeps keys sorted and get returns 0 for an absent key, which is how
   * getDataBinder tells layouts it handles from ones it does not. The capacity of 63 holds every
   * entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Keys come from the R.layout constants, so an entry stays correct even when resource ids are
    // renumbered at build time. Only the internal value on the right must agree with the switch
    // cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner_list, LAYOUT_ACTIVITYBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_detail, LAYOUT_ACTIVITYCASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_list, LAYOUT_ACTIVITYCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dfs_login, LAYOUT_ACTIVITYDFSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dfs_login_list, LAYOUT_ACTIVITYDFSLOGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dfs_login_lotte, LAYOUT_ACTIVITYDFSLOGINLOTTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_form, LAYOUT_ACTIVITYINQUIRYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_list, LAYOUT_ACTIVITYINQUIRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mst_login, LAYOUT_ACTIVITYMSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mst_sign_up, LAYOUT_ACTIVITYMSTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_detail, LAYOUT_ACTIVITYPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply, LAYOUT_ACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term, LAYOUT_ACTIVITYTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_my_reply, LAYOUT_BOTTOMSHEETDIALOGMYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_others_reply, LAYOUT_BOTTOMSHEETDIALOGOTHERSREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_password, LAYOUT_DIALOGCHECKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_list, LAYOUT_FRAGMENTBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cast_list, LAYOUT_FRAGMENTCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cast_tab, LAYOUT_FRAGMENTCASTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_tab, LAYOUT_FRAGMENTEVENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_tab, LAYOUT_FRAGMENTMORETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_navigation, LAYOUT_FRAGMENTPRODUCTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_brand_thumbnail, LAYOUT_RECYCLERITEMBRANDTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_cast, LAYOUT_RECYCLERITEMCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_discount, LAYOUT_RECYCLERITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_event, LAYOUT_RECYCLERITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_home_brand_logo, LAYOUT_RECYCLERITEMHOMEBRANDLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_notice, LAYOUT_RECYCLERITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_product, LAYOUT_RECYCLERITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_related_cast, LAYOUT_RECYCLERITEMRELATEDCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_related_event, LAYOUT_RECYCLERITEMRELATEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_related_product, LAYOUT_RECYCLERITEMRELATEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_reply, LAYOUT_RECYCLERITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_brand_thumbnail, LAYOUT_RECYCLERVIEWBRANDTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_list, LAYOUT_VIEWEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_cast_item, LAYOUT_VIEWHOMECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_item, LAYOUT_VIEWHOMEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_profile, LAYOUT_VIEWMOREPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail, LAYOUT_VIEWPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_price_compare, LAYOUT_VIEWPRODUCTPRICECOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_price_compare_item, LAYOUT_VIEWPRODUCTPRICECOMPAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_reply, LAYOUT_VIEWPRODUCTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_brand_featured_item, LAYOUT_VIEWSEARCHBRANDFEATUREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar, LAYOUT_VIEWTITLEBAR);
    // A layout with no entry here gets internal id 0 and is never bound by this mapper, even if a
    // switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_item_banner, LAYOUT_VIEWPAGERITEMBANNER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The tag, checked non-null by the caller, must
   * equal the exact string expected for that layout; a mismatch throws IllegalArgumentException
   * rather than returning null, so a view inflated from a different layout is reported instead of
   * being bound with the wrong class. An internal id with no case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs one internal id with one expected tag string and one binding class; the
    // block after the tag check always throws, so no case falls into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBANNERLIST: {
        // The string literal is the receiver of equals, so a null tag would give false and reach
        // the throw below rather than a NullPointerException. The same tag string is a key in
        // InnerLayoutIdLookup, which lets getLayoutId resolve it back to
        // R.layout.activity_banner_list.
        if ("layout/activity_banner_list_0".equals(tag)) {
          // The binding receives the component and the root view unchanged; any further lookup of
          // child views happens inside the binding class.
          return new ActivityBannerListBindingImpl(component, view);
        }
        // The message carries the tag actually found on the view, which shows which layout the
        // view really came from when two layouts are mixed up.
        throw new IllegalArgumentException("The tag for activity_banner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTDETAIL: {
        if ("layout/activity_cast_detail_0".equals(tag)) {
          return new ActivityCastDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTLIST: {
        if ("layout/activity_cast_list_0".equals(tag)) {
          return new ActivityCastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDFSLOGIN: {
        if ("layout/activity_dfs_login_0".equals(tag)) {
          return new ActivityDfsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dfs_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDFSLOGINLIST: {
        if ("layout/activity_dfs_login_list_0".equals(tag)) {
          return new ActivityDfsLoginListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dfs_login_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDFSLOGINLOTTE: {
        if ("layout/activity_dfs_login_lotte_0".equals(tag)) {
          return new ActivityDfsLoginLotteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dfs_login_lotte is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYFORM: {
        if ("layout/activity_inquiry_form_0".equals(tag)) {
          return new ActivityInquiryFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYLIST: {
        if ("layout/activity_inquiry_list_0".equals(tag)) {
          return new ActivityInquiryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      // Tag "layout/activity_main_0" maps to internal id 13, and (13 - 1) / 50 = 0, so the main
      // activity layout is always built by this helper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSTLOGIN: {
        if ("layout/activity_mst_login_0".equals(tag)) {
          return new ActivityMstLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mst_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSTSIGNUP: {
        if ("layout/activity_mst_sign_up_0".equals(tag)) {
          return new ActivityMstSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mst_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROFILE: {
        if ("layout/activity_my_profile_0".equals(tag)) {
          return new ActivityMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new ActivityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_notice_list_0".equals(tag)) {
          return new ActivityNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICEDETAIL: {
        if ("layout/activity_price_detail_0".equals(tag)) {
          return new ActivityPriceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTLIST: {
        if ("layout/activity_product_list_0".equals(tag)) {
          return new ActivityProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLY: {
        if ("layout/activity_reply_0".equals(tag)) {
          return new ActivityReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERM: {
        if ("layout/activity_term_0".equals(tag)) {
          return new ActivityTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
      }
      // The two bottom-sheet layouts, ids 26 and 27, follow the same rule: only the matching tag
      // string builds the binding, and any other tag throws with the received value.
      case  LAYOUT_BOTTOMSHEETDIALOGMYREPLY: {
        if ("layout/bottom_sheet_dialog_my_reply_0".equals(tag)) {
          return new BottomSheetDialogMyReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_my_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGOTHERSREPLY: {
        if ("layout/bottom_sheet_dialog_others_reply_0".equals(tag)) {
          return new BottomSheetDialogOthersReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_others_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPASSWORD: {
        if ("layout/dialog_check_password_0".equals(tag)) {
          return new DialogCheckPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULT: {
        if ("layout/dialog_default_0".equals(tag)) {
          return new DialogDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
      }
      // Fragment layouts start at id 30 here; they go through the same tag check as the activity
      // layouts, so a fragment root view must carry its own layout tag too.
      case  LAYOUT_FRAGMENTBRANDLIST: {
        if ("layout/fragment_brand_list_0".equals(tag)) {
          return new FragmentBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTLIST: {
        if ("layout/fragment_cast_list_0".equals(tag)) {
          return new FragmentCastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cast_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTTAB: {
        if ("layout/fragment_cast_tab_0".equals(tag)) {
          return new FragmentCastTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cast_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTLIST: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTTAB: {
        if ("layout/fragment_event_tab_0".equals(tag)) {
          return new FragmentEventTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new FragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORETAB: {
        if ("layout/fragment_more_tab_0".equals(tag)) {
          return new FragmentMoreTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTNAVIGATION: {
        if ("layout/fragment_product_navigation_0".equals(tag)) {
          return new FragmentProductNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      // Recycler item layouts begin at id 41. Each item view inflated for a list row runs through
      // this check separately, so a row view holding another layout's tag fails at once.
      case  LAYOUT_RECYCLERITEMBRANDTHUMBNAIL: {
        if ("layout/recycler_item_brand_thumbnail_0".equals(tag)) {
          return new RecyclerItemBrandThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_brand_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCAST: {
        if ("layout/recycler_item_cast_0".equals(tag)) {
          return new RecyclerItemCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_cast is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMDISCOUNT: {
        if ("layout/recycler_item_discount_0".equals(tag)) {
          return new RecyclerItemDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMEVENT: {
        if ("layout/recycler_item_event_0".equals(tag)) {
          return new RecyclerItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMHOMEBRANDLOGO: {
        if ("layout/recycler_item_home_brand_logo_0".equals(tag)) {
          return new RecyclerItemHomeBrandLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_home_brand_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNOTICE: {
        if ("layout/recycler_item_notice_0".equals(tag)) {
          return new RecyclerItemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPRODUCT: {
        if ("layout/recycler_item_product_0".equals(tag)) {
          return new RecyclerItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMRELATEDCAST: {
        if ("layout/recycler_item_related_cast_0".equals(tag)) {
          return new RecyclerItemRelatedCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_related_cast is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMRELATEDEVENT: {
        if ("layout/recycler_item_related_event_0".equals(tag)) {
          return new RecyclerItemRelatedEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_related_event is invalid. Received: " + tag);
      }
      // Id 50, the last case in this helper; its binding is built here because (50 - 1) / 50 = 0.
      case  LAYOUT_RECYCLERITEMRELATEDPRODUCT: {
        if ("layout/recycler_item_related_product_0".equals(tag)) {
          return new RecyclerItemRelatedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_related_product is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case above; the caller treats null as "no binding
    // for this view".
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 63, the same way as internalGetViewDataBinding0: an
   * exact tag match builds the binding, a mismatch throws with the tag received, and an id with no
   * case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case in this helper; (51 - 1) / 50 = 1 sends it here.
      case  LAYOUT_RECYCLERITEMREPLY: {
        if ("layout/recycler_item_reply_0".equals(tag)) {
          return new RecyclerItemReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWBRANDTHUMBNAIL: {
        if ("layout/recycler_view_brand_thumbnail_0".equals(tag)) {
          return new RecyclerViewBrandThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_brand_thumbnail is invalid. Received: " + tag);
      }
      // View layouts start at id 53 and are still checked against their own tag strings, so an
      // included view carrying the tag of its parent layout would throw here.
      case  LAYOUT_VIEWEMPTYLIST: {
        if ("layout/view_empty_list_0".equals(tag)) {
          return new ViewEmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMECASTITEM: {
        if ("layout/view_home_cast_item_0".equals(tag)) {
          return new ViewHomeCastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_cast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPRODUCTITEM: {
        if ("layout/view_home_product_item_0".equals(tag)) {
          return new ViewHomeProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOREPROFILE: {
        if ("layout/view_more_profile_0".equals(tag)) {
          return new ViewMoreProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTDETAIL: {
        if ("layout/view_product_detail_0".equals(tag)) {
          return new ViewProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTPRICECOMPARE: {
        if ("layout/view_product_price_compare_0".equals(tag)) {
          return new ViewProductPriceCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_price_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTPRICECOMPAREITEM: {
        if ("layout/view_product_price_compare_item_0".equals(tag)) {
          return new ViewProductPriceCompareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_price_compare_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTREPLY: {
        if ("layout/view_product_reply_0".equals(tag)) {
          return new ViewProductReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHBRANDFEATUREDITEM: {
        if ("layout/view_search_brand_featured_item_0".equals(tag)) {
          return new ViewSearchBrandFeaturedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_brand_featured_item is invalid. Received: " + tag);
      }
      // The title bar binding, id 62, is checked against "layout/view_title_bar_0"; (62 - 1) / 50
      // = 1 keeps it in this helper.
      case  LAYOUT_VIEWTITLEBAR: {
        if ("layout/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      // Id 63, the highest internal id in use; (63 - 1) / 50 = 1 keeps it in this helper.
      case  LAYOUT_VIEWPAGERITEMBANNER: {
        if ("layout/viewpager_item_banner_0".equals(tag)) {
          return new ViewpagerItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_item_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this switch.
    return null;
  }

  /**
   * Entry point for binding one inflated root view by its layout resource id. An unknown layout
   * returns null. For a known layout the root view must have a non-null tag, or a RuntimeException
   * is thrown. A tag that does not match the layout makes the selected helper throw
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the dense internal id; an unknown resource id yields 0, which
    // skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so both helpers compare the same value.
      final Object tag = view.getTag();
      // A missing tag fails here, before any helper runs, with a different exception type than a
      // tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the helper by block of 50 ids. Examples: id 13 gives (13 - 1) / 50 = 0, the first
      // helper; id 50 gives 49 / 50 = 0, still the first; id 51 gives 50 / 50 = 1, the second; id
      // 63 gives 62 / 50 = 1. Subtracting 1 first keeps id 50 out of block 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Quotients other than 0 and 1 return null; with ids ending at 63 the quotient never goes
        // above 1.
        default:
        case 2: {
          return null;
        }
      }
    }
    // Layouts with no entry in INTERNAL_LAYOUT_ID_LOOKUP give null here, so a caller holding
    // several mappers can tell that this one does not handle the layout.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null at
   * once. For a layout known to this mapper, only the first view's tag is checked, and a null tag
   * throws. Every other path returns null, so no layout here is ever bound from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag, so the
    // result is null either way.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string, such as "layout/activity_main_0", to its
   * R.layout id. A null tag and a tag not in the table both give 0, so 0 serves as the "not found"
   * value for callers.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its static initialiser on first use, so the
    // string table is only built once a tag is actually resolved.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning layoutId directly for an absent key would
    // throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the variable name for a binding variable id, for example "product" for BR.product.
   * SparseArray.get returns null for an id that is not in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers whose layouts and variables are merged with this one's. Each call
   * creates a new list and a new instance of the androidx base-adapters mapper, so callers should
   * not rely on getting the same objects back.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class, so Java initialises it only when sKeys
   * is first used, which in this class happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 leaves room above the nine entries placed below; SparseArray grows on its own if
     * more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // BR._all is the id used to refer to every variable at once, and it is named like the others
      // so convertBrIdToString can resolve it too.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.cast, "cast");
      sKeys.put(BR.userInfo, "userInfo");
      sKeys.put(BR.discountName, "discountName");
      // Keys are BR constants rather than literal numbers, so the names stay correct if the
      // variable ids are renumbered; only the string on the right must match the variable name.
      sKeys.put(BR.product, "product");
      sKeys.put(BR.dutyFreeShop, "dutyFreeShop");
      sKeys.put(BR.castCategory, "castCategory");
      sKeys.put(BR.event, "event");
      sKeys.put(BR.discountValue, "discountValue");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Its keys are exactly the
   * strings tested in the two switch helpers, so adding a layout means adding its tag both here
   * and in its case, or getLayoutId returns 0 for a tag the helpers would accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, capacity 63 rounds up to 64 buckets with a
     * resize threshold of 48, so filling all 63 entries causes one internal resize during the
     * static initialiser.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Every tag string ends in "_0", the same suffix the helpers require, and maps to the same
      // layout that INTERNAL_LAYOUT_ID_LOOKUP sends to the matching case.
      sKeys.put("layout/activity_banner_list_0", com.velsato.mianshuitong.R.layout.activity_banner_list);
      sKeys.put("layout/activity_cast_detail_0", com.velsato.mianshuitong.R.layout.activity_cast_detail);
      sKeys.put("layout/activity_cast_list_0", com.velsato.mianshuitong.R.layout.activity_cast_list);
      sKeys.put("layout/activity_change_password_0", com.velsato.mianshuitong.R.layout.activity_change_password);
      sKeys.put("layout/activity_dfs_login_0", com.velsato.mianshuitong.R.layout.activity_dfs_login);
      sKeys.put("layout/activity_dfs_login_list_0", com.velsato.mianshuitong.R.layout.activity_dfs_login_list);
      sKeys.put("layout/activity_dfs_login_lotte_0", com.velsato.mianshuitong.R.layout.activity_dfs_login_lotte);
      sKeys.put("layout/activity_event_detail_0", com.velsato.mianshuitong.R.layout.activity_event_detail);
      sKeys.put("layout/activity_faq_0", com.velsato.mianshuitong.R.layout.activity_faq);
      sKeys.put("layout/activity_inquiry_form_0", com.velsato.mianshuitong.R.layout.activity_inquiry_form);
      sKeys.put("layout/activity_inquiry_list_0", com.velsato.mianshuitong.R.layout.activity_inquiry_list);
      sKeys.put("layout/activity_intro_0", com.velsato.mianshuitong.R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", com.velsato.mianshuitong.R.layout.activity_main);
      sKeys.put("layout/activity_mst_login_0", com.velsato.mianshuitong.R.layout.activity_mst_login);
      sKeys.put("layout/activity_mst_sign_up_0", com.velsato.mianshuitong.R.layout.activity_mst_sign_up);
      sKeys.put("layout/activity_my_profile_0", com.velsato.mianshuitong.R.layout.activity_my_profile);
      sKeys.put("layout/activity_notice_0", com.velsato.mianshuitong.R.layout.activity_notice);
      sKeys.put("layout/activity_notice_list_0", com.velsato.mianshuitong.R.layout.activity_notice_list);
      sKeys.put("layout/activity_price_detail_0", com.velsato.mianshuitong.R.layout.activity_price_detail);
      sKeys.put("layout/activity_product_detail_0", com.velsato.mianshuitong.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_list_0", com.velsato.mianshuitong.R.layout.activity_product_list);
      sKeys.put("layout/activity_reply_0", com.velsato.mianshuitong.R.layout.activity_reply);
      sKeys.put("layout/activity_search_0", com.velsato.mianshuitong.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.velsato.mianshuitong.R.layout.activity_setting);
      sKeys.put("layout/activity_term_0", com.velsato.mianshuitong.R.layout.activity_term);
      // The two bottom-sheet tags resolve to their own layout ids, so getLayoutId tells them apart
      // even though their binding classes are built in the same helper.
      sKeys.put("layout/bottom_sheet_dialog_my_reply_0", com.velsato.mianshuitong.R.layout.bottom_sheet_dialog_my_reply);
      sKeys.put("layout/bottom_sheet_dialog_others_reply_0", com.velsato.mianshuitong.R.layout.bottom_sheet_dialog_others_reply);
      sKeys.put("layout/dialog_check_password_0", com.velsato.mianshuitong.R.layout.dialog_check_password);
      sKeys.put("layout/dialog_default_0", com.velsato.mianshuitong.R.layout.dialog_default);
      sKeys.put("layout/fragment_brand_list_0", com.velsato.mianshuitong.R.layout.fragment_brand_list);
      sKeys.put("layout/fragment_cast_list_0", com.velsato.mianshuitong.R.layout.fragment_cast_list);
      sKeys.put("layout/fragment_cast_tab_0", com.velsato.mianshuitong.R.layout.fragment_cast_tab);
      sKeys.put("layout/fragment_event_list_0", com.velsato.mianshuitong.R.layout.fragment_event_list);
      sKeys.put("layout/fragment_event_tab_0", com.velsato.mianshuitong.R.layout.fragment_event_tab);
      sKeys.put("layout/fragment_home_tab_0", com.velsato.mianshuitong.R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_intro_0", com.velsato.mianshuitong.R.layout.fragment_intro);
      sKeys.put("layout/fragment_more_tab_0", com.velsato.mianshuitong.R.layout.fragment_more_tab);
      sKeys.put("layout/fragment_product_list_0", com.velsato.mianshuitong.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_navigation_0", com.velsato.mianshuitong.R.layout.fragment_product_navigation);
      sKeys.put("layout/fragment_search_result_0", com.velsato.mianshuitong.R.layout.fragment_search_result);
      sKeys.put("layout/recycler_item_brand_thumbnail_0", com.velsato.mianshuitong.R.layout.recycler_item_brand_thumbnail);
      sKeys.put("layout/recycler_item_cast_0", com.velsato.mianshuitong.R.layout.recycler_item_cast);
      sKeys.put("layout/recycler_item_discount_0", com.velsato.mianshuitong.R.layout.recycler_item_discount);
      sKeys.put("layout/recycler_item_event_0", com.velsato.mianshuitong.R.layout.recycler_item_event);
      sKeys.put("layout/recycler_item_home_brand_logo_0", com.velsato.mianshuitong.R.layout.recycler_item_home_brand_logo);
      sKeys.put("layout/recycler_item_notice_0", com.velsato.mianshuitong.R.layout.recycler_item_notice);
      sKeys.put("layout/recycler_item_product_0", com.velsato.mianshuitong.R.layout.recycler_item_product);
      sKeys.put("layout/recycler_item_related_cast_0", com.velsato.mianshuitong.R.layout.recycler_item_related_cast);
      sKeys.put("layout/recycler_item_related_event_0", com.velsato.mianshuitong.R.layout.recycler_item_related_event);
      sKeys.put("layout/recycler_item_related_product_0", com.velsato.mianshuitong.R.layout.recycler_item_related_product);
      // From this tag onward the matching layouts have internal ids above 50 and are bound by
      // internalGetViewDataBinding1, but this table ignores internal ids and stores R.layout
      // values only.
      sKeys.put("layout/recycler_item_reply_0", com.velsato.mianshuitong.R.layout.recycler_item_reply);
      sKeys.put("layout/recycler_view_brand_thumbnail_0", com.velsato.mianshuitong.R.layout.recycler_view_brand_thumbnail);
      sKeys.put("layout/view_empty_list_0", com.velsato.mianshuitong.R.layout.view_empty_list);
      sKeys.put("layout/view_home_cast_item_0", com.velsato.mianshuitong.R.layout.view_home_cast_item);
      sKeys.put("layout/view_home_product_item_0", com.velsato.mianshuitong.R.layout.view_home_product_item);
      sKeys.put("layout/view_more_profile_0", com.velsato.mianshuitong.R.layout.view_more_profile);
      sKeys.put("layout/view_product_detail_0", com.velsato.mianshuitong.R.layout.view_product_detail);
      sKeys.put("layout/view_product_price_compare_0", com.velsato.mianshuitong.R.layout.view_product_price_compare);
      sKeys.put("layout/view_product_price_compare_item_0", com.velsato.mianshuitong.R.layout.view_product_price_compare_item);
      sKeys.put("layout/view_product_reply_0", com.velsato.mianshuitong.R.layout.view_product_reply);
      sKeys.put("layout/view_search_brand_featured_item_0", com.velsato.mianshuitong.R.layout.view_search_brand_featured_item);
      sKeys.put("layout/view_title_bar_0", com.velsato.mianshuitong.R.layout.view_title_bar);
      // Last of the 63 entries; one entry per layout keeps this table the same size as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/viewpager_item_banner_0", com.velsato.mianshuitong.R.layout.viewpager_item_banner);
    }
  }
}
