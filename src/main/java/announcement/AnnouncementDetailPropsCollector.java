package announcement;

import com.belvalia.belvalia.data.AnnouncementProps;
import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment;
import java.util.List;
import app.compose.util2.DbUtil;

/**
 * Runs once per emitted AnnouncementProps. create copies each emission into props on a fresh
 * instance.
 */
public final class AnnouncementDetailPropsCollector extends ed.i_2 implements ld.n_2 {
  public Object props;

  public final AnnouncementDetailFragment fragment;

  public AnnouncementDetailPropsCollector(AnnouncementDetailFragment fragment,
      cd.e_2 continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    dd.a_2 coroutineSingletons = dd.a_2.COROUTINE_SUSPENDED;
    com.facebook.share.internal.d_2.G(obj);
    AnnouncementProps props = (AnnouncementProps) this.props;
    String description;
    if (props != null) {
      List contentRows = props.descriptionContentBlocks;
      // Null props leave description null, and missing content blocks become "". Neither case
      // publishes anything.
      description = contentRows != null ? DbUtil.toPlainText(contentRows) : null;
      if (description == null) {
        description = "";
      }
    } else {
      description = null;
    }
    // Only publish when the announcement has non-empty description text.
    if (description != null && description.length() != 0) {
      Ge.E0_2 descriptionState = fragment.getViewModel().descriptionState;
      String text;
      // This recomputes the text from the same props, which is unchanged since the first pass, so
      // text always equals description here.
      if (props != null) {
        List contentRows = props.descriptionContentBlocks;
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
    return Yc.C_2.a;
  }

  @Override
  public final cd.e_2 create(Object obj, cd.e_2 continuation) {
    AnnouncementDetailPropsCollector announcementDetailPropsCollector = new AnnouncementDetailPropsCollector(this.fragment, continuation);
    // props must be set after construction and before invokeSuspend reads it.
    announcementDetailPropsCollector.props = obj;
    return announcementDetailPropsCollector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((AnnouncementDetailPropsCollector) create((AnnouncementProps) obj, (cd.e_2) obj2)).invokeSuspend(Yc.C_2.a);
  }
}
