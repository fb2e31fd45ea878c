// Stand-in for the Realtek BLE SDK's image entry (its minified ha package), the type the app's copy
// app.quarovia.core.ImageDescriptor returns; the copy calls none of its members.
package ha;

public class ImageInfo2 {
}
