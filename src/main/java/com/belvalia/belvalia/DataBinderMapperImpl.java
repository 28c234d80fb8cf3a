/*
 * Builds data bindings for this app's layouts. getDataBinder turns a layout resource id into a
 * case number through layoutIds, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and then constructs the matching binding class. getLayoutId works the
 * other way, from such a tag back to a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. The three tables hold the
 * same 15 layouts and must be edited together: a layout missing from InnerLayoutIdLookup resolves
 * by id but not by tag.
 */
package com.belvalia.belvalia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.databinding.FragmentLoginBindingImpl;
import com.belvalia.belvalia.databinding.FragmentClassroomBindingImpl;
import com.belvalia.belvalia.databinding.FragmentFullscreenVideoBindingImpl;
import com.belvalia.belvalia.databinding.LayoutClassroomFullscreenBindingImpl;
import com.belvalia.belvalia.databinding.LayoutClassroomWindowedBindingImpl;
import com.belvalia.belvalia.databinding.FragmentBelvaliaLoginBindingImpl;
import com.belvalia.belvalia.databinding.FragmentRequireEmailBindingImpl;
import com.belvalia.belvalia.databinding.FragmentMarkdownArticleBindingImpl;
import com.belvalia.belvalia.databinding.LayoutMemberTopViewBindingImpl;
import com.belvalia.belvalia.databinding.LayoutVideoChangedCountBindingImpl;
import com.belvalia.belvalia.databinding.ListMarkdownContentBindingImpl;
import com.belvalia.belvalia.databinding.FragmentDuplicatedEmailsBindingImpl;
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBindingImpl;
import com.belvalia.belvalia.databinding.FragmentRegisterBindingImpl;
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Maps the app's layout ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to the case numbers used by getDataBinder. SparseIntArray.get returns 0
   * for ids it does not hold, so 0 means "not ours". Only layouts whose *BindingImpl compiles are
   * listed (15 of the 17 numbers).
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // Each new layout needs an entry here and a matching case in getDataBinder(); a number without a
    // case makes it return null.
    layoutIds.put(R.layout.fragment_login, 5);

    // Case numbers need not follow insertion order or be contiguous. Each must be unique and
    // positive, because getDataBinder switches on it and treats 0 as absent.
    layoutIds.put(R.layout.fragment_belvalia_login, 1);

    layoutIds.put(R.layout.fragment_require_email, 9);

    layoutIds.put(R.layout.fragment_markdown_article, 7);

    layoutIds.put(R.layout.layout_member_top_view, 12);

    layoutIds.put(R.layout.layout_video_changed_count, 13);

    layoutIds.put(R.layout.list_markdown_content, 17);

    layoutIds.put(R.layout.fragment_classroom, 2);

    layoutIds.put(R.layout.fragment_fullscreen_video, 3);

    layoutIds.put(R.layout.layout_classroom_fullscreen, 10);

    layoutIds.put(R.layout.layout_classroom_windowed, 11);

    layoutIds.put(R.layout.fragment_duplicated_emails, 4);

    layoutIds.put(R.layout.fragment_login_target_belvalia_account, 6);

    layoutIds.put(R.layout.fragment_register, 8);

    layoutIds.put(R.layout.list_duplicated_email, 16);

  }

  /**
   * Returns a new list on each call, holding a single mapper.
   */
  @Override
  public final List collectDependencies()
  {
    // These mappers handle layouts that are not listed here. The LINE SDK's mapper
    // (com.linecorp.linesdk.DataBinderMapperImpl) is left out: the LINE SDK is not on the class
    // path, so a reference to it can't compile.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: layout id to case number, a tag must be present, then an exact tag match
   * before construction. For example, R.layout.fragment_register maps to 8, and a tag of
   * "layout/fragment_register_0" gives a FragmentRegisterBindingImpl. An unlisted id yields null,
   * so another mapper can try it. A listed layout with a missing or different tag throws instead
   * of returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers name cases here, so ids from other modules skip straight to the final
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so every listed layout fails the same way on an
      // untagged view. That is a RuntimeException, unlike the IllegalArgumentException the cases
      // throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are not in numeric order. Order is irrelevant, since each case either returns or
      // throws.
      switch(localizedLayoutId) {
        case  5: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          // A view tagged for a different layout lands here rather than being bound with the wrong
          // class.
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_require_email_0".equals(tag)) {
            return new FragmentRequireEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_require_email is invalid. Received: " + tag);
        }
        case  1: {
          if ("layout/fragment_belvalia_login_0".equals(tag)) {
            return new FragmentBelvaliaLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_belvalia_login is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_markdown_article_0".equals(tag)) {
            return new FragmentMarkdownArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_markdown_article is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_member_top_view_0".equals(tag)) {
            return new LayoutMemberTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_top_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_video_changed_count_0".equals(tag)) {
            return new LayoutVideoChangedCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_changed_count is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_classroom_0".equals(tag)) {
            return new FragmentClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_fullscreen_video_0".equals(tag)) {
            return new FragmentFullscreenVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_video is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_classroom_fullscreen_0".equals(tag)) {
            return new LayoutClassroomFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_fullscreen is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_classroom_windowed_0".equals(tag)) {
            return new LayoutClassroomWindowedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_windowed is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/list_markdown_content_0".equals(tag)) {
            return new ListMarkdownContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_markdown_content is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_duplicated_emails_0".equals(tag)) {
            return new FragmentDuplicatedEmailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duplicated_emails is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_login_target_belvalia_account_0".equals(tag)) {
            return new FragmentLoginTargetBelvaliaAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_target_belvalia_account is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/list_duplicated_email_0".equals(tag)) {
            return new ListDuplicatedEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_duplicated_email is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds holds no positive number for layoutId, because every case
    // returns or throws.
    return null;
  }

  /**
   * Returns null for an empty array, for an unlisted id and for a listed id whose first view has a
   * tag. It throws only when a listed layout's first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so that views[0] below cannot go out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a "layout/<name>_0" tag back to its layout id; 0 when the tag is not ours.
    if (tag == null) {
      return 0;
    }
    // This is an exact key match. "layout/fragment_register_0" gives R.layout.fragment_register,
    // while any other spelling or suffix gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table give null, which is what SparseArray.get returns for absent keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder, so Java's class-initialization rules build this table on the first call to
   * convertBrIdToString and not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These three names are the only variable names this mapper can report.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewHolder, "viewHolder");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Also a lazily initialized holder. It is filled on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_belvalia_login_0", R.layout.fragment_belvalia_login);
      sKeys.put("layout/fragment_require_email_0", R.layout.fragment_require_email);
      sKeys.put("layout/fragment_markdown_article_0", R.layout.fragment_markdown_article);
      sKeys.put("layout/layout_member_top_view_0", R.layout.layout_member_top_view);
      sKeys.put("layout/layout_video_changed_count_0", R.layout.layout_video_changed_count);
      sKeys.put("layout/list_markdown_content_0", R.layout.list_markdown_content);
      sKeys.put("layout/fragment_classroom_0", R.layout.fragment_classroom);
      sKeys.put("layout/fragment_fullscreen_video_0", R.layout.fragment_fullscreen_video);
      sKeys.put("layout/layout_classroom_fullscreen_0", R.layout.layout_classroom_fullscreen);
      sKeys.put("layout/layout_classroom_windowed_0", R.layout.layout_classroom_windowed);
      sKeys.put("layout/fragment_duplicated_emails_0", R.layout.fragment_duplicated_emails);
      sKeys.put("layout/fragment_login_target_belvalia_account_0", R.layout.fragment_login_target_belvalia_account);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/list_duplicated_email_0", R.layout.list_duplicated_email);
    }
  }
}
