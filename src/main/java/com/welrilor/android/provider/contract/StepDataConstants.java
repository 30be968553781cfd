/*
 * Groups column-name keys for workflow step data under Common, whose private constructor leaves
 * INSTANCE as its only instance.
 */
package com.welrilor.android.provider.contract;

public final class StepDataConstants
{

	public static final class Common
	{
		public static final Common INSTANCE = new Common();

		public static final String VERSION = "version";
		public static final String WORKFLOW_ID = "workflow_id";
		/**
		 * Identifier assigned at creation of a new workflow
		 */
		public static final String WORKFLOW_UUID = "workflow_uuid";
		public static final String WORKFLOW_STEP_ID = "workflow_step_id";
		public static final String RESPONSE_NUMBER = "response_number";

		private Common()
		{
		}

	}


}
