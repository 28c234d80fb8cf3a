package com.belvalia.belvalia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.databinding.FragmentClassroomBindingImpl;
import com.belvalia.belvalia.databinding.FragmentDuplicatedEmailsBindingImpl;
import com.belvalia.belvalia.databinding.FragmentFullscreenVideoBindingImpl;
import com.belvalia.belvalia.databinding.FragmentBelvaliaLoginBindingImpl;
import com.belvalia.belvalia.databinding.FragmentLoginBindingImpl;
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBindingImpl;
import com.belvalia.belvalia.databinding.FragmentMarkdownArticleBindingImpl;
import com.belvalia.belvalia.databinding.FragmentRegisterBindingImpl;
import com.belvalia.belvalia.databinding.FragmentRequireEmailBindingImpl;
import com.belvalia.belvalia.databinding.LayoutClassroomFullscreenBindingImpl;
import com.belvalia.belvalia.databinding.LayoutClassroomWindowedBindingImpl;
import com.belvalia.belvalia.databinding.LayoutMemberTopViewBindingImpl;
import com.belvalia.belvalia.databinding.LayoutVideoChangedCountBindingImpl;
import com.belvalia.belvalia.databinding.ListBasicCourseBindingImpl;
import com.belvalia.belvalia.databinding.ListContentBlockBindingImpl;
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBindingImpl;
import com.belvalia.belvalia.databinding.ListMarkdownContentBindingImpl;

import java.util.ArrayList;
import java.util.List;

import stringutil.StringBuilderUtils;

/**
 * Maps the app's layout ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to case numbers 1 to 17 used by b(). SparseIntArray.get returns 0 for
   * ids it does not hold, so 0 means "not ours". The capacity matches the seventeen entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Each new layout needs an entry here and a matching case in b(); a number without a case
    // makes b() return null.
    layoutIds.put(R.layout.fragment_classroom, 1);

    layoutIds.put(R.layout.fragment_duplicated_emails, 2);

    layoutIds.put(R.layout.fragment_fullscreen_video, 3);

    layoutIds.put(R.layout.fragment_belvalia_login, 4);

    layoutIds.put(R.layout.fragment_login, 5);

    layoutIds.put(R.layout.fragment_login_target_belvalia_account, 6);

    layoutIds.put(R.layout.fragment_markdown_article, 7);

    layoutIds.put(R.layout.fragment_register, 8);

    layoutIds.put(R.layout.fragment_require_email, 9);

    layoutIds.put(R.layout.layout_classroom_fullscreen, 10);

    layoutIds.put(R.layout.layout_classroom_windowed, 11);

    layoutIds.put(R.layout.layout_member_top_view, 12);

    layoutIds.put(R.layout.layout_video_changed_count, 13);

    layoutIds.put(R.layout.list_basic_course, 14);

    layoutIds.put(R.layout.list_content_block, 15);

    layoutIds.put(R.layout.list_duplicated_email, 16);

    layoutIds.put(R.layout.list_markdown_content, 17);

  }

  @Override
  public final List collectDependencies()
  {
    // These mappers handle layouts that are not listed here. The capacity matches the two added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout returns null instead of throwing, so a dependency mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding layouts get their tag at inflation, so a null tag means the view was not inflated
      // from one of these layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match the "_0" form exactly. Any other tag throws, and the message
          // includes what was received.
          if ("layout/fragment_classroom_0".equals(tag)) {
            return new FragmentClassroomBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_classroom is invalid. Received: "));
        }
        case  2: {
          if ("layout/fragment_duplicated_emails_0".equals(tag)) {
            return new FragmentDuplicatedEmailsBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_duplicated_emails is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_fullscreen_video_0".equals(tag)) {
            return new FragmentFullscreenVideoBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_fullscreen_video is invalid. Received: "));
        }
        case  4: {
          if ("layout/fragment_belvalia_login_0".equals(tag)) {
            return new FragmentBelvaliaLoginBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_belvalia_login is invalid. Received: "));
        }
        case  5: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_login is invalid. Received: "));
        }
        case  6: {
          if ("layout/fragment_login_target_belvalia_account_0".equals(tag)) {
            return new FragmentLoginTargetBelvaliaAccountBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_login_target_belvalia_account is invalid. Received: "));
        }
        case  7: {
          if ("layout/fragment_markdown_article_0".equals(tag)) {
            return new FragmentMarkdownArticleBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_markdown_article is invalid. Received: "));
        }
        case  8: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_register is invalid. Received: "));
        }
        case  9: {
          if ("layout/fragment_require_email_0".equals(tag)) {
            return new FragmentRequireEmailBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for fragment_require_email is invalid. Received: "));
        }
        case  10: {
          if ("layout/layout_classroom_fullscreen_0".equals(tag)) {
            return new LayoutClassroomFullscreenBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for layout_classroom_fullscreen is invalid. Received: "));
        }
        case  11: {
          if ("layout/layout_classroom_windowed_0".equals(tag)) {
            return new LayoutClassroomWindowedBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for layout_classroom_windowed is invalid. Received: "));
        }
        case  12: {
          if ("layout/layout_member_top_view_0".equals(tag)) {
            return new LayoutMemberTopViewBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for layout_member_top_view is invalid. Received: "));
        }
        case  13: {
          if ("layout/layout_video_changed_count_0".equals(tag)) {
            return new LayoutVideoChangedCountBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for layout_video_changed_count is invalid. Received: "));
        }
        case  14: {
          if ("layout/list_basic_course_0".equals(tag)) {
            return new ListBasicCourseBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for list_basic_course is invalid. Received: "));
        }
        case  15: {
          if ("layout/list_content_block_0".equals(tag)) {
            return new ListContentBlockBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for list_content_block is invalid. Received: "));
        }
        case  16: {
          if ("layout/list_duplicated_email_0".equals(tag)) {
            return new ListDuplicatedEmailBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for list_duplicated_email is invalid. Received: "));
        }
        case  17: {
          if ("layout/list_markdown_content_0".equals(tag)) {
            return new ListMarkdownContentBindingImpl(null, view);
          }
          throw new IllegalArgumentException(StringBuilderUtils.concat(tag, "The tag for list_markdown_content is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For known layouts the first view must still carry a tag. Apart from throwing on a null
      // tag, every path returns null, so none of these layouts binds from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


}
