package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.security.SecureRandom;

/**
 * Stands in for the cloud's account calls: registration (centre server and regional server), its
 * areas and countries, the activation and forgotten-password mails, the profile (details,
 * nickname, picture), the password, the e-mail change with its mailed code, linked Google/Facebook
 * accounts, sign-out, deleting the account, the feedback and the storage settings of uploads.
 * Accounts live in the state's "accounts"; error codes are those util/ErrorMsg knows (10002 wrong
 * password, 10006 e-mail registered, 10007 no such mailbox, 10009 session expired, 10020 wrong
 * code, 10027 account already linked). No mail is sent: a mailed code is kept in the state
 * ("mailCodes"), where only the tests and the start run read it ("stub/mailCode"). It also stands
 * in for the upload storage (OSS) that getOssByAreaId names: the uploaded objects are kept in
 * "storedObjects" by key.
 */
public class AccountEndpoints implements Endpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Routes routes) {
        // Constant.CENTER_SERVER_REGISTER and the regional "register": a new account, once per e-mail
        Handler register = r -> {
            String email = r.param("userEmail", "").trim();
            if (email.isEmpty()) {
                return StubState.error(10000, "mailbox is empty");
            }
            if (r.state().accountByEmail(email) != null) {
                return StubState.error(10006, "mailbox has been registered");
            }
            JsonObject account = new JsonObject();
            account.addProperty("uid", r.state().nextId("accounts", "uid"));
            account.addProperty("userEmail", email);
            account.addProperty("userPwd", r.state().decrypt(r.param("userPwd")));
            account.addProperty("nickName", r.param("nickName", ""));
            account.addProperty("imgUrl", "");
            account.addProperty("userToken", "");
            account.addProperty("upgrade", "1");
            account.addProperty("areaId", "1");
            account.addProperty("countryCode", r.param("countryCode", ""));
            account.addProperty("coins", 0);
            account.addProperty("balance", 0);
            r.state().list("accounts").add(account);
            return StubState.ok("");
        };
        routes.add("CameraManager/appUser/register", register);
        routes.add("UserConsumer/user/register", register);

        // Constant.GET_AREA_SERVER: the one area, kept on this stand-in
        routes.add("CameraManager/appUser/getAreaServer", r -> {
            JsonObject area = new JsonObject();
            area.addProperty("areaName", "Local");
            area.addProperty("domainName", r.state().domainName());
            JsonArray areas = new JsonArray();
            areas.add(area);
            return StubState.ok(areas);
        });
        routes.add("CameraManager/appUser/getAllCountry", r -> StubState.ok(new JsonArray()));

        // the activation and the forgotten-password mails: known mailboxes only
        Handler mail = r -> r.state().accountByEmail(r.param("userEmail")) == null
                ? StubState.error(10007, "mailbox does not exist") : StubState.ok("");
        routes.add("UserConsumer/user/sendMailNewV2", mail);
        routes.add("UserConsumer/user/sendForgetPassNewV2", mail);

        routes.add("UserConsumer/user/getUserDetailInfo", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            JsonObject content = new JsonObject();
            content.add("id", account.get("uid"));
            content.add("userEmail", account.get("userEmail"));
            content.add("nickName", account.get("nickName"));
            content.add("imgUrl", account.get("imgUrl"));
            return StubState.ok(content);
        });
        routes.add("UserConsumer/user/modifyUserInfo", r -> signedIn(r, account -> {
            if ("nick".equalsIgnoreCase(r.param("setType"))) {
                account.addProperty("nickName", r.param("setValue", ""));
            }
            return StubState.ok("");
        }));
        routes.add("UserConsumer/user/modifyHeadImg", r -> signedIn(r, account -> {
            account.addProperty("imgUrl", r.param("imgUrl", ""));
            return StubState.ok("");
        }));
        routes.add("UserConsumer/user/modifypass", r -> signedIn(r, account -> {
            if (!account.get("userPwd").getAsString().equals(r.state().decrypt(r.param("oldPwd")))) {
                return StubState.error(10002, "user name or password does not match");
            }
            String newPwd = r.state().decrypt(r.param("newPwd"));
            if (newPwd == null || newPwd.isEmpty()) {
                return StubState.error(10010, "new password is empty");
            }
            account.addProperty("userPwd", newPwd);
            return StubState.ok("");
        }));
        routes.add("UserConsumer/user/checkPassWord", r -> signedIn(r, account ->
                account.get("userPwd").getAsString().equals(r.state().decrypt(r.param("passWord")))
                        ? StubState.ok("") : StubState.error(10002, "user name or password does not match")));
        routes.add("UserConsumer/user/logout", r -> signedIn(r, account -> {
            account.addProperty("userToken", "");
            return StubState.ok("");
        }));
        routes.add("UserConsumer/user/accountLogoutApply", r -> signedIn(r, account -> StubState.ok("")));
        // deleting the account: its password again, then the account and its session are gone
        routes.add("UserConsumer/user/appAccountLogout", r -> signedIn(r, account -> {
            if (!account.get("userPwd").getAsString().equals(r.state().decrypt(r.param("userPwd")))) {
                return StubState.error(10002, "user name or password does not match");
            }
            r.state().list("accounts").remove(account);
            return StubState.ok("");
        }));

        // the e-mail change: a code mailed to the address, checked, then the account's new address
        routes.add("CameraManager/user/getCheckMailCode", r -> {
            String email = r.param("userEmail", "").trim();
            if (!email.contains("@")) {
                return StubState.error(10001, "mailbox format is incorrect");
            }
            r.state().object("mailCodes").addProperty(email.toLowerCase(), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return StubState.ok("");
        });
        routes.add("CameraManager/user/checkMailCode", r -> codeMatches(r)
                ? StubState.ok("") : StubState.error(10020, "verification code is wrong"));
        routes.add("UserConsumer/user/changeEmail", r -> signedIn(r, account -> {
            String email = r.param("newEmail", "").trim();
            JsonObject codes = r.state().object("mailCodes");
            if (!r.param("code", "").equals(codes.has(email.toLowerCase()) ? codes.get(email.toLowerCase()).getAsString() : null)) {
                return StubState.error(10020, "verification code is wrong");
            }
            if (r.state().accountByEmail(email) != null) {
                return StubState.error(10016, "mailbox already exists");
            }
            account.addProperty("userEmail", email);
            JsonObject content = new JsonObject();
            content.add("uid", account.get("uid"));
            content.add("userEmail", account.get("userEmail"));
            content.add("userToken", account.get("userToken"));
            return StubState.ok(content);
        }));
        routes.add("stub/mailCode", r -> {
            JsonObject codes = r.state().object("mailCodes");
            String email = r.param("userEmail", "").trim().toLowerCase();
            return codes.has(email) ? StubState.ok(codes.get(email)) : StubState.error(10007, "no code mailed");
        });

        // linked accounts: openType 2 Google, 3 Facebook
        routes.add("UserConsumer/user/getBindList", r -> signedIn(r, account ->
                StubState.ok(account.has("linked") ? account.get("linked") : new JsonArray())));
        routes.add("UserConsumer/user/bindAce", r -> signedIn(r, account -> {
            JsonArray linked = account.has("linked") ? account.getAsJsonArray("linked") : new JsonArray();
            int openType = r.intParam("openType", 0);
            for (int i = 0; i < linked.size(); i++) {
                if (linked.get(i).getAsJsonObject().get("openType").getAsInt() == openType) {
                    return StubState.error(10027, "third-party account already linked");
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("openType", openType);
            link.add("userEmail", account.get("userEmail"));
            linked.add(link);
            account.add("linked", linked);
            return StubState.ok("");
        }));
        routes.add("UserConsumer/user/unbindAce", r -> signedIn(r, account -> {
            JsonArray linked = account.has("linked") ? account.getAsJsonArray("linked") : new JsonArray();
            for (int i = linked.size() - 1; i >= 0; i--) {
                if (linked.get(i).getAsJsonObject().get("openType").getAsInt() == r.intParam("openType", 0)) {
                    linked.remove(i);
                }
            }
            return StubState.ok("");
        }));

        routes.add("DeviceConsumer/notice/userFeedBack", r -> signedIn(r, account -> {
            JsonObject feedback = new JsonObject();
            feedback.add("uid", account.get("uid"));
            feedback.addProperty("userEmail", r.param("userEmail", ""));
            feedback.addProperty("content", r.param("content", ""));
            feedback.addProperty("urlImg", r.param("urlImg", ""));
            r.state().list("feedback").add(feedback);
            return StubState.ok("");
        }));
        // the storage settings of uploads (pictures of the profile and of feedback): this stand-in
        routes.add("DeviceConsumer/oss/getOssByAreaId", r -> signedIn(r, account -> {
            JsonObject content = new JsonObject();
            content.addProperty("mode", 1);
            content.addProperty("bucket", "uploads");
            content.addProperty("endpoint", r.state().serverUrl());
            content.addProperty("accessKey", "stand-in");
            content.addProperty("accessKeySecret", "stand-in");
            content.addProperty("url", r.state().serverUrl() + "files");
            return StubState.ok(content);
        }));
        // the storage itself (the served OSS SDK, this stand-in as its endpoint, a custom domain to
        // it: "/<object key>"): the multipart upload of util/UploadFileUtils (start, parts, finish) and
        // a plain PUT of an object; the parts' and objects' ETags are the MD5 of their bytes
        routes.add("wingHomeTrail/*", AccountEndpoints::storage);
    }

    private static Object storage(com.jalvotec.systemtrailcamera.stubserver.StubRequest r) throws Exception {
        String key = r.path().replaceAll("^/+", "");
        JsonObject uploads = r.state().object("storageUploads");
        if ("POST".equals(r.method()) && r.param("uploads") != null) {
            String uploadId = Long.toHexString(RANDOM.nextLong());
            JsonObject upload = new JsonObject();
            upload.addProperty("key", key);
            upload.add("parts", new JsonObject());
            uploads.add(uploadId, upload);
            return xml("<InitiateMultipartUploadResult><Bucket>uploads</Bucket><Key>" + key
                    + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        }
        String uploadId = r.param("uploadId");
        if ("PUT".equals(r.method())) {
            byte[] bytes = r.body();
            if (uploadId != null) {
                uploads.getAsJsonObject(uploadId).getAsJsonObject("parts")
                        .addProperty(r.param("partNumber", "1"), java.util.Base64.getEncoder().encodeToString(bytes));
            } else {
                r.state().object("storedObjects").addProperty(key, java.util.Base64.getEncoder().encodeToString(bytes));
            }
            return new StubState.Raw("text/plain", new byte[0]).header("ETag", etag(bytes))
                    .header("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
        }
        if ("POST".equals(r.method()) && uploadId != null) {
            JsonObject parts = uploads.remove(uploadId).getAsJsonObject().getAsJsonObject("parts");
            java.io.ByteArrayOutputStream object = new java.io.ByteArrayOutputStream();
            for (int n = 1; parts.has(String.valueOf(n)); n++) {
                object.write(java.util.Base64.getDecoder().decode(parts.get(String.valueOf(n)).getAsString()));
            }
            r.state().object("storedObjects").addProperty(key, java.util.Base64.getEncoder().encodeToString(object.toByteArray()));
            // This ETag is the MD5 of the whole joined object. OSS gives an object made by
            // multipart upload an ETag that is not the MD5 of its bytes.
            return xml("<CompleteMultipartUploadResult><Location>" + r.state().serverUrl() + key + "</Location><Bucket>uploads</Bucket><Key>"
                    + key + "</Key><ETag>" + etag(object.toByteArray()) + "</ETag></CompleteMultipartUploadResult>");
        }
        return StubState.error(404, "no such object");
    }

    private static StubState.Raw xml(String text) {
        return new StubState.Raw("application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + text)
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)).header("Content-Type", "application/xml")
                .header("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
    }

    private static String etag(byte[] bytes) throws Exception {
        byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(bytes);
        StringBuilder hex = new StringBuilder("\"");
        for (byte b : md5) hex.append(String.format("%02X", b));
        return hex.append('"').toString();
    }

    private static boolean codeMatches(com.jalvotec.systemtrailcamera.stubserver.StubRequest r) {
        JsonObject codes = r.state().object("mailCodes");
        String email = r.param("userEmail", "").trim().toLowerCase();
        return codes.has(email) && codes.get(email).getAsString().equals(r.param("code", ""));
    }

    private interface AccountCall {
        Object answer(JsonObject account) throws Exception;
    }

    private static Object signedIn(com.jalvotec.systemtrailcamera.stubserver.StubRequest r, AccountCall call) throws Exception {
        JsonObject account = r.account();
        return account == null ? StubState.error(10009, "session expired") : call.answer(account);
    }
}
