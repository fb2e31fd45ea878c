package service

/** The service of the given type (Kotlin callers write getService(ServiceType.DRINK)). */
fun getService(type: ServiceType): ServiceType = ServiceType.getService(type)
