// Stand-in for the app's backend: the small data set BackendStub serves (categories, videos with
// their lessons, configs, products, pay config). Kept as a JSON text block so that it is compiled
// and put on the class path with the server; BackendStub can also load another file of the same
// shape (system property "stub.data" = a path).
//
// Shape:
//  categories: CategoryBean rows (description = the category pass's productCode).
//  videos: VideoInfoBean rows plus "group" (an image URL; description becomes the JSON of
//    CategoryGroup {name: group}), "price" (a course product use_type "3" is made for the second
//    part of "tags", productId = "9" + videoId) and "lessons" (a count or a list of titles; each
//    lesson is a video/ext row with id = videoId * 100 + n, and has "parts" video/detail rows with
//    id = extId * 10 + n).
//  products: RechageBean rows plus "useType" ("0" VIP, "1" welfare, "3" category pass).
//  configs: config/list rows by config_key.
//  payConfig: order/payconfig rows.
package stub.server;

final class StubData {

    private StubData() {
    }

    static final String JSON = """
        {
          "categories": [
            {"categoryId": "3484", "categoryName": "\u81ea\u6211\u63d0\u5347", "description": "cat3484", "code": "course"},
            {"categoryId": "2272", "categoryName": "\u8bbe\u8ba1\u521b\u4f5c", "description": "cat2272", "code": "course"},
            {"categoryId": "2273", "categoryName": "\u8bed\u8a00\u5b66\u4e60", "description": "cat2273", "code": "course"},
            {"categoryId": "2274", "categoryName": "\u5174\u8da3\u7231\u597d", "description": "cat2274", "code": "course"},
            {"categoryId": "2275", "categoryName": "\u529e\u516c\u8f6f\u4ef6", "description": "cat2275", "code": "course"},
            {"categoryId": "2271", "categoryName": "\u7f16\u7a0b\u6559\u7a0b", "description": "cat2271", "code": "course"},
            {"categoryId": "2278", "categoryName": "\u8003\u8bc1\u6559\u7a0b", "description": "cat2278", "code": "course"},
            {"categoryId": "2270", "categoryName": "精品课程", "description": "cat2270", "code": "course"}
          ],
          "videos": [
            {"videoId": "461113", "categoryId": "3484", "title": "Guitar for beginners", "keywords": "single", "tags": "cat3484-course461113", "price": 6.6, "upVote": "2565", "params2": "2.5k learners", "lessons": 5},
            {"videoId": "461115", "categoryId": "3484", "title": "Drawing basics", "keywords": "https://cdn.example/vip/461115.png", "tags": "cat3484-course461115", "price": 9.9, "upVote": "1820", "params2": "1.8k learners", "lessons": 4},
            {"videoId": "461116", "categoryId": "3484", "title": "Chess openings", "keywords": "single", "tags": "cat3484-course461116", "price": 6.6, "upVote": "1365", "params2": "1.3k learners", "lessons": 6},
            {"videoId": "461117", "categoryId": "3484", "title": "Home cooking", "keywords": "https://cdn.example/vip/461117.png", "tags": "cat3484-course461117", "price": 12.0, "upVote": "990", "params2": "990 learners", "lessons": 4},
            {"videoId": "461119", "categoryId": "3484", "title": "Python in ten steps", "keywords": "single", "tags": "cat3484-course461119", "price": 19.9, "upVote": "870", "params2": "870 learners", "lessons": 10},
            {"videoId": "461121", "categoryId": "3484", "title": "Everyday English", "keywords": "https://cdn.example/vip/461121.png", "tags": "cat3484-course461121", "price": 9.9, "upVote": "760", "params2": "760 learners", "lessons": 5},
            {"videoId": "461123", "categoryId": "3484", "title": "Yoga at home", "keywords": "single", "tags": "cat3484-course461123", "price": 6.6, "upVote": "650", "params2": "650 learners", "lessons": 3},
            {"videoId": "461136", "categoryId": "3484", "title": "Photography with a phone", "keywords": "https://cdn.example/vip/461136.png", "tags": "cat3484-course461136", "price": 12.0, "upVote": "540", "params2": "540 learners", "lessons": 4},

            {"videoId": "472201", "categoryId": "2272", "title": "Logo design", "keywords": "https://cdn.example/vip/472201.png", "tags": "cat2272-course472201", "price": 9.9, "upVote": "430", "lessons": 4},
            {"videoId": "472202", "categoryId": "2272", "title": "Poster layout", "keywords": "single", "tags": "cat2272-course472202", "price": 6.6, "upVote": "320", "lessons": 3},
            {"videoId": "472203", "categoryId": "2272", "title": "Colour theory", "keywords": "https://cdn.example/vip/472203.png", "tags": "cat2272-course472203", "price": 9.9, "upVote": "310", "lessons": 5},
            {"videoId": "472204", "categoryId": "2272", "title": "Drawing hands", "keywords": "single", "tags": "cat2272-course472204", "price": 6.6, "upVote": "300", "lessons": 3},

            {"videoId": "472301", "categoryId": "2273", "title": "English pronunciation", "keywords": "single", "tags": "cat2273-course472301", "price": 9.9, "upVote": "280", "lessons": 6},
            {"videoId": "472302", "categoryId": "2273", "title": "Business English", "keywords": "single", "tags": "cat2273-course472302", "price": 12.0, "upVote": "270", "lessons": 4},
            {"videoId": "472303", "categoryId": "2273", "title": "Japanese kana", "keywords": "single", "tags": "cat2273-course472303", "price": 9.9, "upVote": "260", "lessons": 5},

            {"videoId": "472401", "categoryId": "2274", "title": "Piano first steps", "keywords": "single", "tags": "cat2274-course472401", "price": 9.9, "upVote": "250", "lessons": 4},
            {"videoId": "472402", "categoryId": "2274", "title": "Guitar chords", "keywords": "single", "tags": "cat2274-course472402", "price": 6.6, "upVote": "240", "lessons": 3},
            {"videoId": "472403", "categoryId": "2274", "title": "Gardening", "keywords": "single", "tags": "cat2274-course472403", "price": 6.6, "upVote": "230", "lessons": 3},

            {"videoId": "472501", "categoryId": "2275", "title": "Excel formulas", "keywords": "https://cdn.example/vip/472501.png", "tags": "cat2275-course472501", "price": 12.0, "upVote": "220", "lessons": 6},
            {"videoId": "472502", "categoryId": "2275", "title": "Public speaking", "keywords": "https://cdn.example/vip/472502.png", "tags": "cat2275-course472502", "price": 9.9, "upVote": "210", "lessons": 4},
            {"videoId": "472503", "categoryId": "2275", "title": "Time management", "keywords": "https://cdn.example/vip/472503.png", "tags": "cat2275-course472503", "price": 6.6, "upVote": "200", "lessons": 4},

            {"videoId": "471001", "categoryId": "2271", "title": "Series one: Python", "keywords": "https://cdn.example/vip/471001.png", "tags": "cat2271-course471001", "price": 19.9, "upVote": "190", "lessons": 8},
            {"videoId": "471002", "categoryId": "2271", "title": "Series two: Excel", "keywords": "https://cdn.example/vip/471002.png", "tags": "cat2271-course471002", "price": 19.9, "upVote": "180", "lessons": 6},
            {"videoId": "471003", "categoryId": "2271", "title": "Series three: Photography", "keywords": "https://cdn.example/vip/471003.png", "tags": "cat2271-course471003", "price": 19.9, "upVote": "170", "lessons": 6},

            {"videoId": "472801", "categoryId": "2278", "title": "Popular picks", "keywords": "https://cdn.example/vip/472801.png", "tags": "cat2278-course472801", "price": 9.9, "upVote": "160",
             "lessons": ["Guitar", "Drawing", "Chess", "Cooking", "Python", "English", "Yoga", "Photography", "Piano", "Excel"]},
            {"videoId": "472802", "categoryId": "2278", "title": "Cooking for one", "keywords": "single", "tags": "cat2278-course472802", "price": 6.6, "upVote": "150", "lessons": 3},
            {"videoId": "472803", "categoryId": "2278", "title": "Chess endgames", "keywords": "single", "tags": "cat2278-course472803", "price": 6.6, "upVote": "140", "lessons": 4},

            {"videoId": "472701", "categoryId": "2270", "title": "Boutique: Piano", "keywords": "https://cdn.example/vip/472701.png", "tags": "cat2270-course472701", "price": 29.9, "upVote": "130", "lessons": 6},
            {"videoId": "472702", "categoryId": "2270", "title": "Boutique: Drawing", "keywords": "https://cdn.example/vip/472702.png", "tags": "cat2270-course472702", "price": 29.9, "upVote": "120", "lessons": 5},

            {"videoId": "171694", "categoryId": "2000", "title": "Chess free course", "keywords": "single", "tags": "free-course171694", "upVote": "2565", "lessons": 4},
            {"videoId": "171696", "categoryId": "2000", "title": "Gomoku free course", "keywords": "single", "tags": "free-course171696", "upVote": "1365", "lessons": 4}
          ],
          "products": [
            {"productId": 101, "useType": "0", "productCode": "vip_month", "name": "VIP month", "price": 30.0, "salePrice": 19.9, "singleAmount": 19.9, "productType": 1, "productValue": 1, "period": 1, "periodType": "month", "memberType": "1", "signType": 0, "description": "VIP for one month", "platform": "android"},
            {"productId": 102, "useType": "0", "productCode": "vip_quarter", "name": "VIP quarter", "price": 88.0, "salePrice": 49.9, "singleAmount": 16.6, "productType": 1, "productValue": 3, "period": 3, "periodType": "month", "memberType": "1", "signType": 0, "description": "VIP for three months", "platform": "android"},
            {"productId": 103, "useType": "0", "productCode": "vip_year", "name": "VIP year", "price": 298.0, "salePrice": 128.0, "singleAmount": 10.7, "productType": 1, "productValue": 12, "period": 1, "periodType": "year", "memberType": "1", "signType": 0, "description": "VIP for one year", "platform": "android"},
            {"productId": 104, "useType": "0", "productCode": "vip_auto", "name": "VIP monthly renewal", "price": 30.0, "salePrice": 15.0, "singleAmount": 15.0, "productType": 1, "productValue": 1, "period": 1, "periodType": "month", "memberType": "1", "signType": 1, "executeTime": 1, "description": "VIP renewed every month", "platform": "android"},
            {"productId": 301, "useType": "1", "productCode": "welfare", "name": "Welfare pack", "price": 19.9, "salePrice": 9.9, "singleAmount": 9.9, "productType": 1, "productValue": 1, "period": 1, "periodType": "month", "signType": 0, "description": "9.9 for the welfare pack", "remark": "A month of courses at a welfare price", "platform": "android"},
            {"productId": 201, "useType": "3", "productCode": "cat3484", "name": "Hot pass", "price": 68.0, "salePrice": 39.9, "singleAmount": 39.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Hot courses", "platform": "android"},
            {"productId": 202, "useType": "3", "productCode": "cat2272", "name": "Design pass", "price": 68.0, "salePrice": 29.9, "singleAmount": 29.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Design courses", "platform": "android"},
            {"productId": 203, "useType": "3", "productCode": "cat2273", "name": "Language pass", "price": 68.0, "salePrice": 29.9, "singleAmount": 29.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Language courses", "platform": "android"},
            {"productId": 204, "useType": "3", "productCode": "cat2274", "name": "Hobbies pass", "price": 68.0, "salePrice": 29.9, "singleAmount": 29.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Hobbies courses", "platform": "android"},
            {"productId": 205, "useType": "3", "productCode": "cat2275", "name": "Skills pass", "price": 68.0, "salePrice": 29.9, "singleAmount": 29.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Skills courses", "platform": "android"},
            {"productId": 206, "useType": "3", "productCode": "cat2271", "name": "Series pass", "price": 68.0, "salePrice": 39.9, "singleAmount": 39.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Series courses", "platform": "android"},
            {"productId": 207, "useType": "3", "productCode": "cat2278", "name": "Picks pass", "price": 68.0, "salePrice": 19.9, "singleAmount": 19.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All Picks courses", "platform": "android"},
            {"productId": 208, "useType": "3", "productCode": "cat2270", "name": "Boutique pass", "price": 98.0, "salePrice": 59.9, "singleAmount": 59.9, "productType": 3, "productValue": 1, "period": 1, "periodType": "year", "description": "All boutique courses", "platform": "android"}
          ],
          "configs": {
            "app.ad.switch": {"configValue": "0", "adType": "csjad", "payType": "0"},
            "app.game.switch": {"configValue": "1"},
            "app.filing.switch": {"configValue": "ICP 00000000-1A"},
            "app.qq.group.switch": {"configValue": "100000000"},
            "app.wx.group.switch": {"configValue": "stub-wx-group"},
            "app.frequently.switch": {"configValue": "0", "remark": "https://help.example/faq.html"},
            "app.vip.service.protocol": {"configValue": "https://agreements.example/vip-service.html"},
            "app.renewal.agreement": {"configValue": "https://agreements.example/renewal.html"},
            "app.privacy.url": {"configValue": "https://agreements.example/privacy.html"},
            "app.protocol.url": {"configValue": "https://agreements.example/user-agreement.html"},
            "app.sms.switch": {"configValue": "1"},
            "app.personal.info": {"configValue": "https://agreements.example/personal-info.html"},
            "app.sdk.table": {"configValue": "https://agreements.example/sdk-table.html"}
          },
          "adsense": {"adAppId": "stub-ad-app", "adPlatform": "csjad", "adCodeId": "9000000001", "adCount": 1, "width": 320, "height": 120},
          "payConfig": [
            {"appType": "1", "tradeType": "app", "appId": "wx0000000000000000", "appName": "stub wechat", "mchId": "1000000001", "payKey": "stubwechatpaykey0000000000000000", "privateKey": "stubwechatsecret"},
            {"appType": "1", "tradeType": "MWEB", "appId": "wx0000000000000000", "appName": "stub wechat h5", "mchId": "1000000001", "payKey": "stubwechatpaykey0000000000000000"},
            {"appType": "2", "tradeType": "app", "appId": "2021000000000000", "appName": "stub alipay", "mchId": "2088000000000000", "notifyUrl": "https://service.example/api/order/notify", "signNotifyUrl": "https://service.example/api/order/notify", "privateKey": "@generated", "publicKey": "@generated"},
            {"appType": "3", "tradeType": "app", "appId": "1100000000", "appName": "stub qq", "privateKey": "stubqqappkey"}
          ]
        }
        """;
}
