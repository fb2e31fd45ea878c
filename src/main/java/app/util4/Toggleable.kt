package app.util4

/** One on/off setting (the fascia guide, the integral table-error flag). */
interface Toggleable {
    var isEnabled: Boolean
}
