package course2

/** The placeholder delivery type that CampaignResponse gives an unknown type string before dropping it. */
abstract class CourseSummaryBase : DeliveryType
