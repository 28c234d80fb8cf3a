/*
 * Coroutine block that turns each emitted AnnouncementProps into description text with
 * DbUtil.toPlainText and, when that text is not empty, pushes it into the fragment view model's
 * descriptionState. invoke calls create, which builds a fresh instance holding the same fragment
 * and the emitted value in props, then runs invokeSuspend on it, which returns Unit.
 */
package announcement;

import com.belvalia.belvalia.data.AnnouncementProps;
import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment;
import java.util.List;
import app.compose.util2.DbUtil;

public final class AnnouncementDetailPropsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object props;

  public final AnnouncementDetailFragment fragment;

  public AnnouncementDetailPropsCollector(AnnouncementDetailFragment fragment,
      kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    AnnouncementProps props = (AnnouncementProps) this.props;
    String description;
    // A null props leaves description null. Props with null content blocks, or blocks that convert
    // to null, give "" instead, and both cases skip the update below.
    if (props != null) {
      List contentRows = props.getDescriptionContentBlocks();
      description = contentRows != null ? DbUtil.toPlainText(contentRows) : null;
      if (description == null) {
        description = "";
      }
    } else {
      description = null;
    }
    // Only publish when the announcement has non-empty description text.
    if (description != null && description.length() != 0) {
      kotlinx.coroutines.flow.MutableStateFlow descriptionState = fragment.getViewModel().descriptionState;
      String text;
      // The text is derived from props the same way as description, then handed to
      // descriptionState through p, with "" in place of null.
      if (props != null) {
        List contentRows = props.getDescriptionContentBlocks();
        text = contentRows != null ? DbUtil.toPlainText(contentRows) : null;
        if (text == null) {
          text = "";
        }
      } else {
        text = null;
      }
      descriptionState
    .p(null, text != null ? text : "");
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    AnnouncementDetailPropsCollector announcementDetailPropsCollector = new AnnouncementDetailPropsCollector(this.fragment, continuation);
    announcementDetailPropsCollector.props = obj;
    return announcementDetailPropsCollector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // A null emission passes the cast and then causes no update, while any value that is not an
    // AnnouncementProps throws ClassCastException here.
    return ((AnnouncementDetailPropsCollector) create((AnnouncementProps) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
