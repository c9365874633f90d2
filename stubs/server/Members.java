package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in API server (see ShopServer): members. Sign-in by phone and password or by
 * phone and SMS code (the code goes to the server's log, as an SMS gateway would deliver it), the
 * picture captcha asked after four SMS sends for a phone, access tokens, member info, merchant
 * status, passwords and the avatar upload.
 */
final class Members {

    /** SMS sends for one phone before each further send needs a passed picture captcha. */
    private static final int FREE_SMS = 4;
    private static final long SMS_VALID_MS = 5 * 60 * 1000;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** phone|type -> {code, at} */
    private final Map<String, JSONObject> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsSends = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private String lastCaptcha;
    /** Captchas passed and not yet spent on an SMS send. */
    private final Deque<Long> captchaPasses = new ArrayDeque<>();

    Members(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Api> apis) {
        apis.put("s1/member/login", r -> {
            JSONObject m = store.memberByPhone(r.str("account").replace(" ", ""));
            if (m == null) {
                throw new ShopServer.ApiError(10010, "账号不存在");
            }
            if (m.getString("password").isEmpty()) {
                throw new ShopServer.ApiError(10011, "尚未设置密码，请使用验证码登录");
            }
            if (!m.getString("password").equals(r.str("password"))) {
                throw new ShopServer.ApiError(10011, "密码错误");
            }
            return signIn(m, r);
        });
        apis.put("s1/member/login-msg", r -> {
            String phone = r.str("phone").replace(" ", "");
            checkSmsCode(phone, 9, r.str("code"));
            JSONObject m = store.memberByPhone(phone);
            if (m == null) {
                // the first sign-in by SMS registers the phone
                m = (JSONObject) store.seed.getJSONObject("new_member").clone();
                m.put("id", store.newId());
                m.put("phone", phone);
                m.put("username", "用户" + phone.substring(phone.length() - 4));
                m.put("code", Long.toString(m.getLongValue("id"), 36).toUpperCase());
                store.members.add(m);
            }
            smsSends.remove(phone);
            return signIn(m, r);
        });
        apis.put("s1/member/sms", r -> {
            String phone = r.str("phone").replace(" ", "");
            int type = r.num("type");
            if (!phone.matches("1\\d{10}")) {
                throw new ShopServer.ApiError(10012, "手机号格式不正确");
            }
            if (type == 4 && store.memberByPhone(phone) == null) {
                throw new ShopServer.ApiError(10010, "该手机号未注册");
            }
            int sends = smsSends.getOrDefault(phone, 0);
            if (sends >= FREE_SMS) {
                Long pass = captchaPasses.poll();
                if (pass == null || Store.now() - pass > SMS_VALID_MS) {
                    throw new ShopServer.ApiError(10013, "请先完成图形验证");
                }
            }
            smsSends.put(phone, sends + 1);
            String code = String.format("%06d", random.nextInt(1000000));
            JSONObject sms = new JSONObject();
            sms.put("code", code);
            sms.put("at", Store.now());
            smsCodes.put(phone + "|" + type, sms);
            System.out.println("[sms] to " + phone + ": 验证码 " + code + "（类型 " + type + "，5分钟内有效）");
            return null;
        });
        apis.put("s1/setting/captcha", r -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            String answer = String.format("%04d", random.nextInt(10000));
            captchas.put(id, answer);
            lastCaptcha = answer;
            System.out.println("[captcha] id " + id + ": " + answer);
            JSONObject data = new JSONObject();
            data.put("id", id);
            data.put("imgDataBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaImage(answer)));
            return data;
        });
        apis.put("s1/setting/captcha-verify", r -> {
            String answer = captchas.remove(r.str("id"));
            if (answer == null || !answer.equalsIgnoreCase(r.str("verify_code"))) {
                throw new ShopServer.ApiError(10014, "图形验证码错误，请重新获取");
            }
            captchaPasses.add(Store.now());
            return null;
        });
        apis.put("s1/member/member-info", r -> {
            JSONObject data = new JSONObject();
            data.put("member", view(r.member, r.token));
            return data;
        });
        apis.put("s1/youth-mch/info", r -> {
            JSONObject data = new JSONObject();
            data.put("sub_code", r.member.getIntValue("sub_code"));
            data.put("merchant", r.member.getJSONObject("merchant"));
            return data;
        });
        // the platform's side, which the app never calls: its review moves the member's merchant
        // application on to sub_code; at 3 (the WeChat merchant) the member gets its QR code, valid
        // 30 days, as the seed's merchants at 3 have
        apis.put("merchant/review", r -> {
            r.member.put("sub_code", r.num("sub_code"));
            JSONObject merchant = r.member.getJSONObject("merchant");
            if (r.num("sub_code") == 3 && (merchant == null || merchant.getString("auth_qrcode").isEmpty())) {
                merchant = new JSONObject();
                merchant.put("auth_qrcode", "https://yrg.test/qr/" + r.member.getIntValue("id") + ".png");
                merchant.put("auth_qrcode_valid_at", Store.time(Store.now() + 30L * 24 * 3600 * 1000).substring(0, 16));
                merchant.put("desc_video_url", "");
                r.member.put("merchant", merchant);
            }
            return null;
        });
        apis.put("s1/setting/edit-password", r -> {
            if (!r.member.getString("password").equals(r.str("oldpwd"))) {
                throw new ShopServer.ApiError(10011, "原密码错误");
            }
            setPassword(r.member, r.str("newpwd1"), r.str("newpwd2"));
            return null;
        });
        apis.put("s1/setting/reset-password", r -> {
            String phone = r.str("phone").replace(" ", "");
            JSONObject m = store.memberByPhone(phone);
            if (m == null) {
                throw new ShopServer.ApiError(10010, "该手机号未注册");
            }
            checkSmsCode(phone, 4, r.str("code"));
            setPassword(m, r.str("pwd"), r.str("pwd"));
            if (!r.str("nickname").isEmpty()) {
                m.put("username", r.str("nickname"));
            }
            return null;
        });
        apis.put("s1/setting/edit-header", r -> {
            String part = r.files.containsKey("avatar") ? "avatar" : r.files.keySet().stream().findFirst().orElse(null);
            if (part == null || r.files.get(part).length == 0) {
                throw new ShopServer.ApiError(10015, "请选择头像图片");
            }
            String original = r.fileNames.get(part);
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
            String name = "avatar-" + r.member.getLongValue("id") + "-" + store.newId() + ext;
            store.uploads.put(name, r.files.get(part));
            String url = "https://api.shop.example/uploads/" + name;
            r.member.put("avatar", url);
            return url;
        });
    }

    String smsCode(String phone, int type) {
        JSONObject sms = smsCodes.get(phone + "|" + type);
        return sms == null ? null : sms.getString("code");
    }

    String lastCaptcha() {
        return lastCaptcha;
    }

    private JSONObject signIn(JSONObject member, ShopServer.Req r) {
        if (member.getIntValue("status") != 1) {
            throw new ShopServer.ApiError(10016, "账号已被禁用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, member.getLongValue("id"));
        member.put("device_model", r.str("deviceModel"));
        JSONObject data = new JSONObject();
        data.put("member", view(member, token));
        return data;
    }

    private void checkSmsCode(String phone, int type, String code) {
        JSONObject sms = smsCodes.get(phone + "|" + type);
        if (sms == null || Store.now() - sms.getLongValue("at") > SMS_VALID_MS) {
            throw new ShopServer.ApiError(10017, "验证码已失效，请重新获取");
        }
        if (!sms.getString("code").equals(code)) {
            throw new ShopServer.ApiError(10018, "验证码错误");
        }
        smsCodes.remove(phone + "|" + type);
    }

    private static void setPassword(JSONObject member, String pwd, String again) {
        if (pwd.length() < 6) {
            throw new ShopServer.ApiError(10019, "密码至少6位");
        }
        if (!pwd.equals(again)) {
            throw new ShopServer.ApiError(10019, "两次输入的密码不一致");
        }
        member.put("password", pwd);
    }

    /** The member as login and member-info give it; the token the request carried is echoed. */
    private JSONObject view(JSONObject m, String token) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "username", "wechat", "avatar", "gender", "address", "phone", "code",
                "type", "type_name", "high_name", "generalize_id", "status", "is_new", "sub_code", "wallet", "msg_count"}) {
            v.put(key, m.get(key));
        }
        v.put("accessToken", token);
        v.put("balance", Store.money(m.getDoubleValue("balance")));
        v.put("integral", m.getIntValue("integral"));
        v.put("auth_cfg", m.getJSONObject("auth_cfg"));
        return v;
    }

    /** Four digits drawn as seven-segment figures with noise lines; no fonts needed. */
    private byte[] captchaImage(String answer) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        // segments a..g of 0-9 as bit masks
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < answer.length(); i++) {
            int x = 12 + i * 26;
            int y = 8 + random.nextInt(5);
            int mask = masks[answer.charAt(i) - '0'];
            g.setColor(new Color(40 + random.nextInt(80), 40 + random.nextInt(80), 90 + random.nextInt(100)));
            int[][] segments = {{x, y, 16, 3}, {x + 14, y, 3, 14}, {x + 14, y + 14, 3, 14}, {x, y + 26, 16, 3},
                    {x, y + 14, 3, 14}, {x, y, 3, 14}, {x, y + 13, 16, 3}};
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) == 1) {
                    g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
