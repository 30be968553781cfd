/*
 * Maps a workflow step type string to an object that reports which database table and content URI
 * hold that step's data. getPersistenceImpl matches the string against twelve known types and
 * builds a new anonymous StepDataPersistenceImpl on every call, with nothing cached or shared
 * between calls. Some table names come from a contract's TABLE_NAME, while others are string
 * literals written here. Each URI comes from the matching contract's CONTENT_URI. An unrecognised
 * type throws a plain Exception, which the caller has to handle.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class StepDataPersistenceFactory {
    @Throws(Exception::class)
    fun getPersistenceImpl(stepType: String): StepDataPersistenceImpl {
        return when(stepType){
            "time" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return TimeStepDataContract.TABLE_NAME
                    }

                    override fun getContentUri(): Uri {
                        return TimeStepDataContract.CONTENT_URI
                    }
                }
            }

            "fork" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        // The table name is a literal here, not read from a contract, so renaming
                        // the table means editing this string as well.
                        return "fork_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return ForkStepDataContract.CONTENT_URI
                    }
                }
            }

            "media_capture" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        // The step type "media_capture" does not match the table name
                        // "media_step_data" in form, so neither can be derived from the other.
                        return "media_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return MediaStepDataContract.CONTENT_URI
                    }
                }
            }

            "signature_capture" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return SignatureStepDataContract.TABLE_NAME
                    }

                    override fun getContentUri(): Uri {
                        return SignatureStepDataContract.CONTENT_URI
                    }
                }
            }

            "driver_signature" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        // "driver_signature" maps to the shortened literal "driver_sig_step_data",
                        // so the table name cannot be built from the step type.
                        return "driver_sig_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return DriverSignatureStepDataContract.CONTENT_URI
                    }
                }
            }

            "pdf" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "pdf_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return PdfStepDataContract.CONTENT_URI
                    }
                }
            }

            "vehicle_diagram" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return VehicleDiagramStepDataContract.TABLE_NAME
                    }

                    override fun getContentUri(): Uri {
                        return VehicleDiagramStepDataContract.CONTENT_URI
                    }
                }
            }

            "quantity" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "quantity_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return QuantityStepDataContract.CONTENT_URI
                    }
                }
            }

            "duration" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "duration_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return DurationStepDataContract.CONTENT_URI
                    }
                }
            }

            "kpi_exception" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "kpi_exception_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return KpiExceptionStepDataContract.CONTENT_URI
                    }
                }
            }

            "kpi_exception_reason" -> {
                // "kpi_exception_reason" is matched as a whole string of its own. Its
                // "kpi_exception" prefix does not send it to the branch above.
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "kpi_exception_reason_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return KpiExceptionReasonStepDataContract.CONTENT_URI
                    }
                }
            }

            "comment" -> {
                object: StepDataPersistenceImpl {

                    override fun getTableName(): String {
                        return "comment_step_data"
                    }

                    override fun getContentUri(): Uri {
                        return CommentStepDataContract.CONTENT_URI
                    }
                }
            }

            else -> {
                // Any other input, the empty string included, ends here. For example, "foo" throws
                // with the message "Unknown stepType: foo".
                throw Exception("Unknown stepType: $stepType")
            }
        }
    }
}
