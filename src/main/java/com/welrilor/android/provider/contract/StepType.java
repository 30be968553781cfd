/*
 * Holds the string codes that name each kind of step, such as info, fork or pdf, as constants that
 * other code compares against.
 */
package com.welrilor.android.provider.contract;

public final class StepType
{

    /**
     * Private, so the single INSTANCE below is the only object of this class that outside code can
     * reach.
     */
    private StepType()
    {
    }

    public static final StepType INSTANCE = new StepType();

    public static final String INFORMATION = "info";

    public static final String COMMENT = "comment";

    public static final String END = "end";

    public static final String FORK = "fork";

    public static final String JOB_INFO = "job_info";

    public static final String DURATION = "duration";

    public static final String TIME = "time";

    public static final String QUANTITY = "quantity";

    public static final String KPI_EXCEPTION_REASON = "kpi_exception_reason";
    public static final String KPI_EXCEPTION = "kpi_exception";
    public static final String SIGNATURE_CAPTURE = "signature_capture";
    public static final String DRIVER_SIGNATURE = "driver_signature";
    public static final String MEDIA_CAPTURE = "media_capture";
    public static final String PDF = "pdf";
    public static final String VEHICLE_DIAGRAM = "vehicle_diagram";

}
