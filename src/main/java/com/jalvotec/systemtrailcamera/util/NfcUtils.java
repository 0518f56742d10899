/*
 * Wraps Android NFC work for turning tag contents into an NfcBean. The constructor looks up the
 * default adapter and builds foreground-dispatch settings, all kept in static fields that every
 * caller shares and each new instance overwrites. Tag data is read along one of two paths. The
 * first takes an NDEF intent through readNfcBeanFromTag into formNfcData. The second uses raw NfcA
 * exchanges: auth calls getData, which calls formNfcData2. Both paths decrypt with AESUtils and
 * walk the same byte layout. Small helpers turn byte arrays into hex, plain text and an unsigned
 * length.
 */
package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.NfcBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

/**
 * All members are static and there are no instance fields, so an instance exists only to run the
 * constructor's setup.
 */
public class NfcUtils {

    /**
     * Reopens the same Activity with FLAG_ACTIVITY_SINGLE_TOP, so a discovered tag reaches the
     * running instance as a new intent when it is already on top.
     */
    public static PendingIntent mPendingIntent;
    /**
     * Built by NfcInit: an NDEF-discovered filter matching any MIME type, and a plain
     * tag-discovered filter.
     */
    public static IntentFilter[] mIntentFilter;
    /**
     * Stays null until an instance is constructed, and is also null on a device with no NFC
     * adapter.
     */
    public static NfcAdapter mNfcAdapter;
    /**
     * Set to null by NfcInit, which asks for no tech-list filtering; the three statics have the
     * shapes NfcAdapter.enableForegroundDispatch takes.
     */
    public static String[][] mTechList;

    /**
     * The adapter is looked up before the intent and filters are built. Both steps write shared
     * statics, so the most recent Activity passed in replaces any earlier one.
     */
    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcCheck(activity);
        NfcInit(activity);
    }


    /**
     * Returns the adapter whether or not NFC is switched on, so a non-null result does not mean
     * NFC is enabled; only a device without NFC hardware yields null.
     */
    public static NfcAdapter NfcCheck(Activity activity) {
        final NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (defaultAdapter == null) {
            return null;
        }
        defaultAdapter.isEnabled();
        return defaultAdapter;
    }


    public static void NfcInit(Activity activity) {
        // From API 31 a PendingIntent needs an explicit mutability flag. It is made mutable so the
        // system can fill the tag extras into the delivered intent.
        if (Build.VERSION.SDK_INT >= 31) {
            mPendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            // Before API 31 no flag is passed, which gives the platform's default mutable
            // PendingIntent.
            mPendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        }
        IntentFilter intentFilter1 = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter intentFilter2 = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        // The wildcard type lets NDEF messages of any MIME type match. The exception only comes
        // from a malformed type string; if it were thrown, the filter would still be used without
        // a data type.
        try {
            intentFilter1.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        mIntentFilter = new IntentFilter[]{intentFilter1, intentFilter2};
        mTechList = null;
    }

    /**
     * 读取第一条NDEF记录的内容
     */
    public static String readNFCFromTag(Intent intent) throws UnsupportedEncodingException {
        // Only the first record of the first message is read, and its payload is decoded as UTF-8
        // as it stands, including any record-type prefix bytes. An intent with no NDEF messages
        // yields an empty string.
        Parcelable[] rawarray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawarray != null) {
            NdefMessage mNdefMessage = (NdefMessage) rawarray[0];
            NdefRecord mNdefRecord = mNdefMessage.getRecords()[0];
            if (mNdefRecord != null) {
                String readResult = new String(mNdefRecord.getPayload(), "UTF-8");
                return readResult;
            }
        }
        return "";
    }

    public static NfcBean readNfcBeanFromTag(Intent intent) throws UnsupportedEncodingException {
        // Same lookup as readNFCFromTag, but the raw payload goes to formNfcData. A null result
        // means either no NDEF messages or a payload that failed to parse.
        Parcelable[] rawarray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawarray != null) {
            NdefMessage mNdefMessage = (NdefMessage) rawarray[0];
            NdefRecord mNdefRecord = mNdefMessage.getRecords()[0];
            if (mNdefRecord != null) {
                return formNfcData(mNdefRecord.getPayload());
            }
        }
        return null;
    }

    /**
     * 向标签写入固定的URI记录（传入的数据未使用）
     */
    public static void writeNFCToTag(String data, Intent intent) throws IOException, FormatException {
        Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Ndef.get returns null for tags without NDEF support; that case becomes an IOException
        // before any connection is opened.
        Ndef ndef = Ndef.get(mTag);
        if (ndef == null) {
            throw new IOException("Tag does not support NDEF");
        }

        // The connection must be open before writeNdefMessage, which replaces the tag's NDEF
        // content with a single URI record.
        ndef.connect();
        NdefRecord[] recordnext = new NdefRecord[]{NdefRecord.createUri(Uri.parse("https://YOUR_APP_ID.umindex.com/apple-app-site-association"))};
        ndef.writeNdefMessage(new NdefMessage(recordnext));
    }


    /*读nfc标签的ID*/
    public static String readNFCId(Intent intent) throws UnsupportedEncodingException {
        String id;
        // The UID comes from the Tag extra, and each byte becomes two uppercase hex digits, so
        // {0x04, 0xA1} gives "04A1".
        byte[] ids = ((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)).getId();
        id = ByteArrayToHexString(ids);
        return id;
    }

    /**
     * Each byte is masked with 0xff so negative values still index the table. For example, 0xA1 is
     * -95 as a byte and 161 after masking, giving high nibble 10 ("A") and low nibble 1 ("1"). An
     * empty array gives an empty string.
     */
    private static String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String[] hex = {"0", "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String out = "";
        for (j = 0; j < inarray.length; j++) {
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }
        return out;
    }

    /**
     * Drops zero bytes and casts each remaining byte straight to a char, so {'A', 0, 'B'} becomes
     * "AB". A negative byte sign-extends to a char in the U+FF80–U+FFFF range, so only ASCII bytes
     * come out as the same characters.
     */
    public static String bytesToStringNoNull(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != 0) {
                s.append((char) bytes[i]);
            }
        }
        return s.toString();
    }

    /**
     * Lowercase two-digit hex per byte, each followed by a space, so {0x0A, 0xFF} gives "0a ff ".
     * Single-digit values are caught by the length-2 check, since the string then holds one digit
     * plus the space. Null input gives an empty string.
     */
    public static String toHexStringForLog(byte[] b) {
        StringBuilder buffer = new StringBuilder();
        if (null != b) {
            for (int i = 0; i < b.length; i++) {
                String hex = Integer.toHexString(b[i] & 0xFF) + " ";
                if (hex.length() == 2) {
                    hex = "0" + hex;
                }
                buffer.append(hex);
            }
        }
        return buffer.toString();
    }

    /**
     * Payloads shorter than 3 bytes give null. Otherwise the first 3 bytes are skipped and the
     * rest is decrypted. Decryption runs outside the try, so anything it throws reaches the
     * caller, while every parsing failure after it is caught and returns null.
     */
    public static NfcBean formNfcData(byte[] data) {
        if (data == null || data.length < 3) {
            return null;
        }
        byte[] reverse = new byte[data.length - 3];
        System.arraycopy(data, 3, reverse, 0, data.length - 3);
        AESUtils des = new AESUtils();
        byte[] result = des.decrypt(reverse, "AES_KEY_16_BYTES".getBytes());
        byte[] targetMessage;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The record starts at the first '{' in the decrypted bytes. If there is none, start
            // stays -1, and the arraycopy from index -1 throws, which ends in the catch and a null
            // result.
            int start = -1;
            for (int k = 0; k < result.length; k++) {
                byte aByte = result[k];
                if (aByte == '{') {
                    start = k;
                    break;
                }
            }
            // The byte after '{' is the record's total length, read unsigned (0–255) and counted
            // from the '{' itself. For example, 0x64 copies 100 bytes; a length running past the
            // decrypted data makes the copy throw.
            byte length_hob = result[start + 1];
            byte[] bytes1 = {0, length_hob};
            int length = byteToInt(bytes1);
            targetMessage = new byte[length];
            // targetMessage keeps '{' at index 0, so every offset below counts from it.
            System.arraycopy(result, start, targetMessage, 0, length);
            Timber.d("getData: %s", toHexStringForLog(targetMessage));
            stringBuilder.append(toHexStringForLog(targetMessage)).append("\n");
            //version  4bytes
            ByteBuffer buffer = ByteBuffer.allocate(4);
            // Index 0 is '{', index 1 is the length, index 2 is not read, and indices 3–6 hold the
            // version; j is 7 after this loop.
            int j = 3;
            for (int i = 0; i < 4; i++, j++) {
                buffer.put(targetMessage[j]);
            }
            String version = bytesToStringNoNull(buffer.array());
            Timber.d("test: %s", version);

            stringBuilder.append(version).append("\n");
            // Length-prefixed fields follow one pattern: ++j skips a byte and reads the length at
            // the new index, then j += 2 skips one more byte before the data. Here the length sits
            // at index 8 and the product code starts at index 10.
            byte length_hob1 = targetMessage[++j];
            byte[] bytes11 = {0, length_hob1};
            int length1 = byteToInt(bytes11);
            j += 2;
            //product code
            ByteBuffer productCode = ByteBuffer.allocate(length1);
            for (int i = 0; i < length1; i++, j++) {
                productCode.put(targetMessage[j]);
            }
            String code = bytesToStringNoNull(productCode.array());

            Timber.d("test: " + code);
            stringBuilder.append(code).append("\n");
            // Fixed-width fields skip one byte first. With a 6-byte product code at indices 10–15,
            // j is 16, the cycle number fills 17–21, and the serial-number length is read at 23,
            // with the serial starting at 25.
            ++j;
            //cycle number
            ByteBuffer cycleNumber = ByteBuffer.allocate(5);
            for (int i = 0; i < 5; i++, j++) {
                cycleNumber.put(targetMessage[j]);
            }
            String cycle = bytesToStringNoNull(cycleNumber.array());
            Timber.d("test: " + cycle);

            stringBuilder.append(cycle).append("\n");

			// The serial number uses the same length-prefixed pattern as the product code.
			byte length_hob2=targetMessage[++j];
			byte[] bytes2={0,length_hob2};
			int length2=byteToInt(bytes2);
			j+=2;
			//serial number
			ByteBuffer serialNumber=ByteBuffer.allocate(length2);
			for (int i = 0; i < length2; i++,j++) {
				serialNumber.put(targetMessage[j]);
			}
			String serial = bytesToStringNoNull(serialNumber.array());
            Timber.d("test: " + serial);

            stringBuilder.append(serial).append("\n");


            //item code
            ++j;
            ByteBuffer itemCode = ByteBuffer.allocate(9);
            for (int i = 0; i < 9; i++, j++) {
                itemCode.put(targetMessage[j]);
            }
            String item = bytesToStringNoNull(itemCode.array());
            Timber.d("test: " + item);

            stringBuilder.append(item).append("\n");
			byte length_hob3=targetMessage[++j];
			byte[] bytes3={0,length_hob3};
			int length3=byteToInt(bytes3);
			j+=2;

			//type code
			ByteBuffer typeCode=ByteBuffer.allocate(length3);
			for (int i = 0; i < length3; i++,j++) {
				typeCode.put(targetMessage[j]);
			}
			String type = bytesToStringNoNull(typeCode.array());
            Timber.d("test: " + type);

            stringBuilder.append(type).append("\n");

            //cartridge location code
            ++j;
            // This fixed 15-byte field, like the cycle number, item code, work time and colour, is
            // logged but not placed in the returned NfcBean.
            ByteBuffer Ccode = ByteBuffer.allocate(15);
            for (int i = 0; i < 15; i++, j++) {
                Ccode.put(targetMessage[j]);
            }
            String CCode = bytesToStringNoNull(Ccode.array());
            Timber.d("test: " + CCode);

            stringBuilder.append(CCode).append("\n");
            byte length_hob4 = targetMessage[++j];
            byte[] bytes4 = {0, length_hob4};
            int length4 = byteToInt(bytes4);
            j += 2;
            //cartridge location
            ByteBuffer location = ByteBuffer.allocate(length4);
            for (int i = 0; i < length4; i++, j++) {
                location.put(targetMessage[j]);
            }
            String locat = bytesToStringNoNull(location.array());
            Timber.d("test: " + locat);

            stringBuilder.append(locat).append("\n");
            //main device work time
            ++j;
            ByteBuffer deviceWorkTime = ByteBuffer.allocate(10);
            for (int i = 0; i < 10; i++, j++) {
                deviceWorkTime.put(targetMessage[j]);
            }
            String deviceTime = bytesToStringNoNull(deviceWorkTime.array());
            Timber.d("test: " + deviceTime);

            stringBuilder.append(deviceTime).append("\n");
			byte length_hob5=targetMessage[++j];
			byte[] bytes5={0,length_hob5};
			int length5=byteToInt(bytes5);
			j+=2;

            //printer shape code
            ByteBuffer printerShapeCode = ByteBuffer.allocate(length5);
            for (int i = 0; i < length5; i++, j++) {
                printerShapeCode.put(targetMessage[j]);
            }
            String printerShape = bytesToStringNoNull(printerShapeCode.array());
            Timber.d("test: " + printerShape);

            stringBuilder.append(printerShape).append("\n");
			// j += 1 is the same one-byte skip written as ++j before the other fixed fields.
			j+=1;
			//cartridge color code
			ByteBuffer colorCode=ByteBuffer.allocate(9);
			for (int i = 0; i < 9; i++,j++) {
				colorCode.put(targetMessage[j]);
			}
			String color = bytesToStringNoNull(colorCode.array());
            Timber.d("test: " + color);

            stringBuilder.append(color).append("\n");

			byte length_hob6=targetMessage[++j];
			byte[] bytes6={0,length_hob6};
			int length6=byteToInt(bytes6);
			j+=2;

            //printer chip model
            ByteBuffer printChipModel = ByteBuffer.allocate(length6);
            for (int i = 0; i < length6; i++, j++) {
                printChipModel.put(targetMessage[j]);
            }
            String printChipModelStr = bytesToStringNoNull(printChipModel.array());
            Timber.d("test: " + printChipModelStr);

            stringBuilder.append(printChipModelStr).append("\n");

            // After the last field, j points one past it. A '}' there is only logged, and a
            // missing one does not make the parse fail.
            if (targetMessage[j] == '}') {
                Log.d("NfcTrace", "test: 结束了");
                stringBuilder.append("结束了");
            }

            // The bean receives six decoded fields in this order: product code, serial number,
            // type code, printer shape code, location and chip model.
            return new NfcBean(bytesToStringNoNull(productCode.array()), bytesToStringNoNull(serialNumber.array()),
                    bytesToStringNoNull(typeCode.array()), bytesToStringNoNull(printerShapeCode.array()), bytesToStringNoNull(location.array()),
                    bytesToStringNoNull(printChipModel.array()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Big-endian 16-bit value with both bytes treated as unsigned: {0x01, 0x2C} gives 300, and {0,
     * 0xC8} gives 200 rather than -56. Every caller here passes 0 as the high byte, so results
     * stay within 0–255.
     */
    public static int byteToInt(byte[] b) {
        return (b[0] & 255) << 8 | b[1] & 255;
    }


    /**
     * Challenge–response over NfcA. The reply to the 0xB0 command seeds the key input, and the uId
     * supplies two more values. PrintCipher.decrypt combines them, and the result is sent after
     * 0xB1. Only a reply that FMUtil.byteToHex renders as "AAAA" returns true. IOExceptions from
     * transceive propagate.
     */
    public static boolean auth(NfcA nfcA, String uId) throws IOException {
        byte[] pagecommand = new byte[]{(byte) 0xB0};
        byte[] pageback = nfcA.transceive(pagecommand);
        Log.d("NfcTrace", "auth: " + toHexStringForLog(pageback));
        byte[] data = FMUtil.reverseByte(pageback);//翻转标签返回的数据

        // bKey ends up as the first 4 bytes of the reversed reply followed by 2 random bytes. The
        // reply must supply at least 4 bytes or the copy throws. Six bytes give at most a 48-bit
        // hex value, so Long.parseLong cannot overflow here.
        Random random = new Random();
        byte[] bKey = new byte[6];
        //生成6个随机字节
        random.nextBytes(bKey);
        //用标签的数据替换前4个字节
        System.arraycopy(data, 0, bKey, 0, 4);
        String newKey = FMUtil.byteToHex(bKey);
        long lBkey = Long.parseLong(newKey, 16);

        // The uId hex string is turned into bytes and reversed. The two slices are each
        // hex-encoded and parsed as base-16 longs before going, with the challenge value, to
        // PrintCipher.decrypt.
        byte[] key = FMUtil.hexToByte(uId);
        key = FMUtil.reverseByte(key);//取字符串的每两位组成字节数组，并翻转

        byte[] keyFirst = FMUtil.subByteArray(key, 0, 6);
        byte[] keySecond = FMUtil.subByteArray(key, 6, 4);

        String first = FMUtil.byteToHex(keyFirst);
        long lFirst = Long.parseLong(first, 16);

        String second = FMUtil.byteToHex(keySecond);
        long lSecond = Long.parseLong(second, 16);

        long lCipherKey = PrintCipher.decrypt(lBkey, lFirst, lSecond);
        // The cipher value is taken as 6 bytes and placed after the 0xB1 command byte, forming a
        // 7-byte frame.
        byte[] cipher = FMUtil.longToBytes(lCipherKey, false, 6);

        byte[] Newcipher = new byte[7];

        System.arraycopy(cipher, 0, Newcipher, 1, 6);
        Newcipher[0] = (byte) 0xB1;
        byte[] accept = nfcA.transceive(Newcipher);
        Log.d("NfcTrace", "auth: " + toHexStringForLog(Newcipher));

        String acceptConfirmation = FMUtil.byteToHex(accept);
        // getData runs before the reply is checked, so the tag's data is read whether or not the
        // exchange was accepted.
        getData(nfcA);
        if ("AAAA".equals(acceptConfirmation)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Makes fifteen transceive calls, each sending 0x30 followed by i = 4, 8, …, 60, and appends
     * every reply in order to one list. An IOException is caught and printed, so auth does not
     * learn about a failed read.
     */
    public static void getData(NfcA nfcA) throws IllegalArgumentException {
        try {
            List<Byte> byteList = new ArrayList<>();
            for (int i = 4; i < 64; i += 4) {
                byte b1 = 0x30;
                byte b2 = (byte) (i & 0xFF);
                byte[] bytes = nfcA.transceive(new byte[]{b1, b2});
                for (byte aByte : bytes) {
                    byteList.add(aByte);
                }
                Log.d("NfcTrace", "getData: "+toHexStringForLog(bytes));
            }
            // The second collected byte is a length (0–255), and size + 2 is the exclusive end of
            // the data, which begins at index 9. For example, size 40 takes indices 9–41, which is
            // 33 bytes. Reads too short for that range return without decoding.
            if (byteList.size() < 2) {
                return;
            }
            byte[] temp = new byte[]{0, byteList.get(1)};
            int size = byteToInt(temp);
            if (size + 2 < 9 || size + 2 > byteList.size()) {
                return;
            }

            List<Byte> bytes = new ArrayList<>(byteList.subList(9, size + 2));
            for (int i = 0; i < bytes.size(); i++) {
                byte[] aByte = new byte[]{bytes.get(i)};
                System.out.print(toHexStringForLog(aByte) + " ");
            }

            byte[] originalData = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                originalData[i] = bytes.get(i);
            }
            Log.d("NfcTrace", "getData: "+toHexStringForLog(originalData));
            // The decoded bean is written to the log only; the method returns nothing.
            NfcBean content = formNfcData2(originalData);
            Log.d("NfcTrace", "getData: "+new Gson().toJson(content));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same parser as formNfcData, except the input is decrypted whole, with no 3-byte skip.
     * Decryption errors reach the caller, and parsing errors after decryption give null.
     */
    public static NfcBean formNfcData2(byte[] data) {
        Log.d("NfcTrace", "原始数据: "+toHexStringForLog(data));
        AESUtils des = new AESUtils();
        byte[] result = des.decrypt(data, "AES_KEY_16_BYTES".getBytes());
        Log.d("NfcTrace", "test: 解密后："+toHexStringForLog(result));
        byte[] targetMessage;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Layout and offsets match formNfcData: '{', the length byte, a skipped byte, the
            // 4-byte version, then alternating length-prefixed and fixed-width fields.
            int start = -1;
            for (int k = 0; k < result.length; k++) {
                byte aByte = result[k];
                if (aByte == '{') {
                    start = k;
                    break;
                }
            }
            byte length_hob = result[start + 1];
            byte[] bytes1 = {0, length_hob};
            int length = byteToInt(bytes1);
            targetMessage = new byte[length];
            System.arraycopy(result, start, targetMessage, 0, length);
            Timber.d("getData: %s", toHexStringForLog(targetMessage));
            stringBuilder.append(toHexStringForLog(targetMessage)).append("\n");
            //version  4bytes
            ByteBuffer buffer = ByteBuffer.allocate(4);
            int j = 3;
            for (int i = 0; i < 4; i++, j++) {
                buffer.put(targetMessage[j]);
            }
            String version = bytesToStringNoNull(buffer.array());
            Timber.d("test: %s", version);

            stringBuilder.append(version).append("\n");
            byte length_hob1 = targetMessage[++j];
            byte[] bytes11 = {0, length_hob1};
            int length1 = byteToInt(bytes11);
            j += 2;
            //product code
            ByteBuffer productCode = ByteBuffer.allocate(length1);
            for (int i = 0; i < length1; i++, j++) {
                productCode.put(targetMessage[j]);
            }
            String code = bytesToStringNoNull(productCode.array());

            Timber.d("test: " + code);
            stringBuilder.append(code).append("\n");
            ++j;
            //cycle number
            ByteBuffer cycleNumber = ByteBuffer.allocate(5);
            for (int i = 0; i < 5; i++, j++) {
                cycleNumber.put(targetMessage[j]);
            }
            String cycle = bytesToStringNoNull(cycleNumber.array());
            Timber.d("test: " + cycle);

            stringBuilder.append(cycle).append("\n");

            byte length_hob2 = targetMessage[++j];
            byte[] bytes2 = {0, length_hob2};
            int length2 = byteToInt(bytes2);
            j += 2;
            //serial number
            ByteBuffer serialNumber = ByteBuffer.allocate(length2);
            for (int i = 0; i < length2; i++, j++) {
                serialNumber.put(targetMessage[j]);
            }
            String serial = bytesToStringNoNull(serialNumber.array());
            Timber.d("test: " + serial);

            stringBuilder.append(serial).append("\n");


            //item code
            ++j;
            ByteBuffer itemCode = ByteBuffer.allocate(9);
            for (int i = 0; i < 9; i++, j++) {
                itemCode.put(targetMessage[j]);
            }
            String item = bytesToStringNoNull(itemCode.array());
            Timber.d("test: " + item);

            stringBuilder.append(item).append("\n");
            byte length_hob3 = targetMessage[++j];
            byte[] bytes3 = {0, length_hob3};
            int length3 = byteToInt(bytes3);
            j += 2;

            //type code
            ByteBuffer typeCode = ByteBuffer.allocate(length3);
            for (int i = 0; i < length3; i++, j++) {
                typeCode.put(targetMessage[j]);
            }
            String type = bytesToStringNoNull(typeCode.array());
            Timber.d("test: " + type);

            stringBuilder.append(type).append("\n");

            //cartridge location code
            ++j;
            ByteBuffer Ccode = ByteBuffer.allocate(15);
            for (int i = 0; i < 15; i++, j++) {
                Ccode.put(targetMessage[j]);
            }
            String CCode = bytesToStringNoNull(Ccode.array());
            Timber.d("test: " + CCode);

            stringBuilder.append(CCode).append("\n");
            byte length_hob4 = targetMessage[++j];
            byte[] bytes4 = {0, length_hob4};
            int length4 = byteToInt(bytes4);
            j += 2;
            //cartridge location
            ByteBuffer location = ByteBuffer.allocate(length4);
            for (int i = 0; i < length4; i++, j++) {
                location.put(targetMessage[j]);
            }
            String locat = bytesToStringNoNull(location.array());
            Timber.d("test: " + locat);

            stringBuilder.append(locat).append("\n");
            //main device work time
            ++j;
            ByteBuffer deviceWorkTime = ByteBuffer.allocate(10);
            for (int i = 0; i < 10; i++, j++) {
                deviceWorkTime.put(targetMessage[j]);
            }
            String deviceTime = bytesToStringNoNull(deviceWorkTime.array());
            Timber.d("test: " + deviceTime);

            stringBuilder.append(deviceTime).append("\n");
            byte length_hob5 = targetMessage[++j];
            byte[] bytes5 = {0, length_hob5};
            int length5 = byteToInt(bytes5);
            j += 2;

            //printer shape code
            ByteBuffer printerShapeCode = ByteBuffer.allocate(length5);
            for (int i = 0; i < length5; i++, j++) {
                printerShapeCode.put(targetMessage[j]);
            }
            String printerShape = bytesToStringNoNull(printerShapeCode.array());
            Timber.d("test: " + printerShape);

            stringBuilder.append(printerShape).append("\n");
            j += 1;
            //cartridge color code
            ByteBuffer colorCode = ByteBuffer.allocate(9);
            for (int i = 0; i < 9; i++, j++) {
                colorCode.put(targetMessage[j]);
            }
            String color = bytesToStringNoNull(colorCode.array());
            Timber.d("test: " + color);

            stringBuilder.append(color).append("\n");

            byte length_hob6 = targetMessage[++j];
            byte[] bytes6 = {0, length_hob6};
            int length6 = byteToInt(bytes6);
            j += 2;

            //printer chip model
            ByteBuffer printChipModel = ByteBuffer.allocate(length6);
            for (int i = 0; i < length6; i++, j++) {
                printChipModel.put(targetMessage[j]);
            }
            String printChipModelStr = bytesToStringNoNull(printChipModel.array());
            Timber.d("test: " + printChipModelStr);

            stringBuilder.append(printChipModelStr).append("\n");

            if (targetMessage[j] == '}') {
                Log.d("NfcTrace", "test: 结束了");
                stringBuilder.append("结束了");
            }

            // Returns the same six fields, in the same order, as formNfcData.
            return new NfcBean(bytesToStringNoNull(productCode.array()), bytesToStringNoNull(serialNumber.array()),
                    bytesToStringNoNull(typeCode.array()), bytesToStringNoNull(printerShapeCode.array()), bytesToStringNoNull(location.array()),
                    bytesToStringNoNull(printChipModel.array()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


}
