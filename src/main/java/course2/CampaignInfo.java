package course2;

import java.util.Date;
import java.util.List;

/**
 * getTypes returns a raw List, so callers must cast the elements themselves.
 */
public interface CampaignInfo {
    List getTypes();

    Date getStartDate();

    Date getExpireDate();
}
