package uk.co.welrilor.protobuf.predrive;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Report$CheckList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   static void applyAllCheckListMediaIds(Report$CheckList instance, Iterable value) {
      instance.addAllCheckListMediaIds(value);
   }

   static void applyCheckListLines(Report$CheckList instance, ByteString value) {
      instance.setCheckListLines(value);
   }

   static void applyComment(Report$CheckList instance, String value) {
      instance.setComment(value);
   }

   static void applyElectricRange(Report$CheckList instance, int value) {
      instance.setElectricRange(value);
   }

   static void applyReportCommon(Report$CheckList instance, Report$ReportCommon value) {
      instance.setReportCommon(value);
   }

   static void applyTrailerFuel(Report$CheckList instance, String value) {
      instance.setTrailerFuel(value);
   }

   static Report$CheckList defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final int REPORT_COMMON_FIELD_NUMBER = 1;
   private Report$ReportCommon reportCommon_;
   public static final int CHECK_LIST_LINES_FIELD_NUMBER = 2;
   private ByteString checkListLines_ = ByteString.EMPTY;
   public static final int COMMENT_FIELD_NUMBER = 3;
   private String comment_ = "";
   public static final int CHECK_LIST_MEDIA_IDS_FIELD_NUMBER = 4;
   private Internal.LongList checkListMediaIds_ = emptyLongList();
   private int checkListMediaIdsMemoizedSerializedSize = -1;
   public static final int TRAILER_FUEL_FIELD_NUMBER = 5;
   private String trailerFuel_ = "";
   public static final int ELECTRIC_RANGE_FIELD_NUMBER = 6;
   private int electricRange_;
   private static final Report$CheckList DEFAULT_INSTANCE = new Report$CheckList();
   private static volatile Parser PARSER;


   private Report$CheckList() {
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

   public ByteString getCheckListLines() {
      return this.checkListLines_;
   }

   private void setCheckListLines(ByteString value) {
      value.getClass();
      this.checkListLines_ = value;
   }

   private void clearCheckListLines() {
      this.checkListLines_ = getDefaultInstance().getCheckListLines();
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

   public List<Long> getCheckListMediaIdsList() {
      return this.checkListMediaIds_;
   }

   public int getCheckListMediaIdsCount() {
      return this.checkListMediaIds_.size();
   }

   public long getCheckListMediaIds(int index) {
      return this.checkListMediaIds_.getLong(index);
   }

   private void setCheckListMediaIds(int index, long value) {
      this.ensureCheckListMediaIdsIsMutable();
      this.checkListMediaIds_.setLong(index, value);
   }

   private void addCheckListMediaIds(long value) {
      this.ensureCheckListMediaIdsIsMutable();
      this.checkListMediaIds_.addLong(value);
   }

   private void addAllCheckListMediaIds(Iterable<? extends Long> values) {
      this.ensureCheckListMediaIdsIsMutable();
      AbstractMessageLite.addAll(values, this.checkListMediaIds_);
   }

   private void clearCheckListMediaIds() {
      this.checkListMediaIds_ = emptyLongList();
   }

   private void ensureCheckListMediaIdsIsMutable() {
      Internal.LongList tmp = this.checkListMediaIds_;
      if(!tmp.isModifiable()) {
         this.checkListMediaIds_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public String getTrailerFuel() {
      return this.trailerFuel_;
   }

   public ByteString getTrailerFuelBytes() {
      return ByteString.copyFromUtf8(this.trailerFuel_);
   }

   private void setTrailerFuel(String value) {
      value.getClass();
      this.trailerFuel_ = value;
   }

   private void setTrailerFuelBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.trailerFuel_ = value.toStringUtf8();
   }

   private void clearTrailerFuel() {
      this.trailerFuel_ = getDefaultInstance().getTrailerFuel();
   }

   public int getElectricRange() {
      return this.electricRange_;
   }

   private void setElectricRange(int value) {
      this.electricRange_ = value;
   }

   private void clearElectricRange() {
      this.electricRange_ = 0;
   }

   public static Report$CheckList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$CheckList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$CheckList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$CheckList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$CheckList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Report$CheckList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Report$CheckList parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$CheckList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$CheckList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Report$CheckList)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$CheckList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$CheckList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Report$CheckList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Report$CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Report$CheckList.CheckListBuilder newBuilder() {
      return (Report$CheckList.CheckListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Report$CheckList.CheckListBuilder newBuilder(Report$CheckList prototype) {
      return (Report$CheckList.CheckListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Report$CheckList();
      case NEW_BUILDER:
         return new Report$CheckList.CheckListBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names referenced by the encoded message layout below.
         Object[] fields = new Object[]{"reportCommon_", "checkListLines_", "comment_", "checkListMediaIds_", "trailerFuel_", "electricRange_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\n\u0003\u0208\u0004%\u0005\u0208\u0006\u0004", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(Report$CheckList.class) {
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
      GeneratedMessageLite.registerDefaultInstance(Report$CheckList.class, DEFAULT_INSTANCE);
   }

   public static final class CheckListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

      private CheckListBuilder() {
         super(Report$CheckList.defaultInstance());
      }

      public Report$CheckList.CheckListBuilder setElectricRange2(int value) {
         this.copyOnWrite();
         Report$CheckList.applyElectricRange((Report$CheckList)this.instance, value);
         return this;
      }

      public Report$CheckList.CheckListBuilder setReportCommon2(Report$ReportCommon value) {
         this.copyOnWrite();
         Report$CheckList.applyReportCommon((Report$CheckList)this.instance, value);
         return this;
      }

      public Report$CheckList.CheckListBuilder setTrailerFuel2(String value) {
         this.copyOnWrite();
         Report$CheckList.applyTrailerFuel((Report$CheckList)this.instance, value);
         return this;
      }

      public Report$CheckList.CheckListBuilder addAllCheckListMediaIds2(Iterable value) {
         this.copyOnWrite();
         Report$CheckList.applyAllCheckListMediaIds((Report$CheckList)this.instance, value);
         return this;
      }

      public Report$CheckList.CheckListBuilder setCheckListLines2(ByteString value) {
         this.copyOnWrite();
         Report$CheckList.applyCheckListLines((Report$CheckList)this.instance, value);
         return this;
      }

      public Report$CheckList.CheckListBuilder setComment2(String value) {
         this.copyOnWrite();
         Report$CheckList.applyComment((Report$CheckList)this.instance, value);
         return this;
      }
   }
}
