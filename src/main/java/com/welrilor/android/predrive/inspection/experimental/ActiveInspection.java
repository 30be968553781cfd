/*
 * Holds the settings for one inspection: a template id, whether odometer, fuel and oil readings
 * are required, and the assets inspected. The constructor is private and is reached through the
 * nested Builder's build(). Each Builder setter returns the same builder, so calls can be chained
 * before build().
 */
package com.welrilor.android.predrive.inspection.experimental;

class ActiveInspection {

    private boolean isFuelRequired;

    private boolean isOdometerRequired;

    private boolean isOilRequired;

    private int templateId;

    private Transportable[] transportable;

    public static class Builder {

        private boolean isFuelRequired;

        private boolean isOdometerRequired;

        private boolean isOilRequired;

        private int templateId;

        private Transportable[] transportable;

        private Builder() {}

        /**
         * Any setter that was not called leaves its default, so flags are false and templateId is
         * 0. When inspected() was never called, or was given null, an empty array is passed
         * instead, so the built object's array field is not null.
         */
        public ActiveInspection build() {
            return new ActiveInspection(templateId, isOdometerRequired, isFuelRequired, isOilRequired, transportable != null ? transportable : new Transportable[0]);
        }

        public Builder fuel(boolean isFuelRequired) {
            this.isFuelRequired = isFuelRequired;
            return this;
        }

        /**
         * Keeps the varargs array as given. A later call replaces the earlier array rather than
         * adding to it.
         */
        public Builder inspected(Transportable... transportable) {
            this.transportable = transportable;
            return this;
        }

        public Builder odo(boolean isOdometerRequired) {
            this.isOdometerRequired = isOdometerRequired;
            return this;
        }

        public Builder oil(boolean isOilRequired) {
            this.isOilRequired = isOilRequired;
            return this;
        }

        public Builder templateId(int templateId) {
            this.templateId = templateId;
            return this;
        }

    }

    private ActiveInspection(int templateId, boolean isOdometerRequired, boolean isFuelRequired, boolean isOilRequired, Transportable... transportable) {
        this.templateId = templateId;
        this.isOdometerRequired = isOdometerRequired;
        this.isFuelRequired = isFuelRequired;
        this.isOilRequired = isOilRequired;
        this.transportable = transportable;
    }

}
