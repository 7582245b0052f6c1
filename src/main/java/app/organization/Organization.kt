package app.organization

/** A contact's company and job title, read from the contacts provider's organization rows. */
data class Organization(@JvmField var company: String, @JvmField var jobPosition: String)
