package newtarget;

/** The user's target was upgraded to the new target plan; the home card list is rebuilt. */
public class NewTargetUpgradeEvent {
}
