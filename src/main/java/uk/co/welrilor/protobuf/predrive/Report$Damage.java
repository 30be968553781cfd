package uk.co.welrilor.protobuf.predrive;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Report$Damage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   static void applyComment(Report$Damage instance, String value) {
      instance.setComment(value);
   }

   static void applyDamageCause(Report$Damage instance, String value) {
      instance.setDamageCause(value);
   }

   static void applyDamageLocation(Report$Damage instance, String value) {
      instance.setDamageLocation(value);
   }

   static void applyDamageTime(Report$Damage instance, String value) {
      instance.setDamageTime(value);
   }

   static void applyReportCommon(Report$Damage instance, Report$ReportCommon value) {
      instance.setReportCommon(value);
   }

   static Report$Damage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final int REPORT_COMMON_FIELD_NUMBER = 1;
   private Report$ReportCommon reportCommon_;
   public static final int DAMAGE_LOCATION_FIELD_NUMBER = 2;
   private String damageLocation_ = "";
   public static final int DAMAGE_CAUSE_FIELD_NUMBER = 3;
   private String damageCause_ = "";
   public static final int DAMAGE_TIME_FIELD_NUMBER = 4;
   private String damageTime_ = "";
   public static final int COMMENT_FIELD_NUMBER = 5;
   private String comment_ = "";
   private static final Report$Damage DEFAULT_INSTANCE = new Report$Damage();
   private static volatile Parser PARSER;


   private Report$Damage() {
   }

   public boolean hasReportCommon() {
      return this.reportCommon_ != null;
   }

   public Report$ReportCommon getReportCommon() {
      return this.reportCommon_ == null?Report$ReportCommon.getDefaultInstance():this.reportCommon_;
   }

   private void setReportCommon(Report$ReportCommon value) {
      value.getClass();
      this.reportCommon_ = value;
   }

   private void mergeReportCommon(Report$ReportCommon value) {
      value.getClass();
      if(this.reportCommon_ != null && this.reportCommon_ != Report$ReportCommon.getDefaultInstance()) {
         this.reportCommon_ = (Report$ReportCommon)((Report$ReportCommon.ReportCommonBuilder)Report$ReportCommon.newBuilder(this.reportCommon_).mergeFrom(value)).buildPartial();
      } else {
         this.reportCommon_ = value;
      }

   }

   private void clearReportCommon() {
      this.reportCommon_ = null;
   }

   public String getDamageLocation() {
      return this.damageLocation_;
   }

   public ByteString getDamageLocationBytes() {
      return ByteString.copyFromUtf8(this.damageLocation_);
   }

   private void setDamageLocation(String value) {
      value.getClass();
      this.damageLocation_ = value;
   }

   private void setDamageLocationBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageLocation_ = value.toStringUtf8();
   }

   private void clearDamageLocation() {
      this.damageLocation_ = getDefaultInstance().getDamageLocation();
   }

   public String getDamageCause() {
      return this.damageCause_;
   }

   public ByteString getDamageCauseBytes() {
      return ByteString.copyFromUtf8(this.damageCause_);
   }

   private void setDamageCause(String value) {
      value.getClass();
      this.damageCause_ = value;
   }

   private void setDamageCauseBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageCause_ = value.toStringUtf8();
   }

   private void clearDamageCause() {
      this.damageCause_ = getDefaultInstance().getDamageCause();
   }

   public String getDamageTime() {
      return this.damageTime_;
   }

   public ByteString getDamageTimeBytes() {
      return ByteString.copyFromUtf8(this.damageTime_);
   }

   private void setDamageTime(String value) {
      value.getClass();
      this.damageTime_ = value;
   }

   private void setDamageTimeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageTime_ = value.toStringUtf8();
   }

   private void clearDamageTime() {
      this.damageTime_ = getDefaultInstance().getDamageTime();
   }

   public String getComment() {
      return this.comment_;
   }

   public ByteString getCommentBytes() {
      return ByteString.copyFromUtf8(this.comment_);
   }

   private void setComment(String value) {
      value.getClass();
      this.comment_ = value;
   }

   private void setCommentBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.comment_ = value.toStringUtf8();
   }

   private void clearComment() {
      this.comment_ = getDefaultInstance().getComment();
   }

   public static Report$Damage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$Damage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$Damage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$Damage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$Damage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$Damage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$Damage parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$Damage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$Damage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Report$Damage)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$Damage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$Damage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$Damage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$Damage.DamageBuilder newBuilder() {
      return (Report$Damage.DamageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Report$Damage.DamageBuilder newBuilder(Report$Damage prototype) {
      return (Report$Damage.DamageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Report$Damage();
      case NEW_BUILDER:
         return new Report$Damage.DamageBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names referenced by the encoded message layout below.
         Object[] fields = new Object[]{"reportCommon_", "damageLocation_", "damageCause_", "damageTime_", "comment_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(Report$Damage.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Report$Damage.class, DEFAULT_INSTANCE);
   }

   public static final class DamageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

      private DamageBuilder() {
         super(Report$Damage.defaultInstance());
      }

      public Report$Damage.DamageBuilder setDamageTime2(String value) {
         this.copyOnWrite();
         Report$Damage.applyDamageTime((Report$Damage)this.instance, value);
         return this;
      }

      public Report$Damage.DamageBuilder setReportCommon3(Report$ReportCommon value) {
         this.copyOnWrite();
         Report$Damage.applyReportCommon((Report$Damage)this.instance, value);
         return this;
      }

      public Report$Damage.DamageBuilder setComment3(String value) {
         this.copyOnWrite();
         Report$Damage.applyComment((Report$Damage)this.instance, value);
         return this;
      }

      public Report$Damage.DamageBuilder setDamageCause2(String value) {
         this.copyOnWrite();
         Report$Damage.applyDamageCause((Report$Damage)this.instance, value);
         return this;
      }

      public Report$Damage.DamageBuilder setDamageLocation2(String value) {
         this.copyOnWrite();
         Report$Damage.applyDamageLocation((Report$Damage)this.instance, value);
         return this;
      }
   }
}
