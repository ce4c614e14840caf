{
 "count": 3,
 "list": [
  {
   "id": 101,
   "title": "星空",
   "video": "http://wallpaper-api.example/videos/101.mp4",
   "preview": "http://wallpaper-api.example/images/live_101.png"
  },
  {
   "id": 102,
   "title": "海浪",
   "video": "http://wallpaper-api.example/videos/102.mp4",
   "preview": "http://wallpaper-api.example/images/live_102.png"
  },
  {
   "id": 103,
   "title": "雨夜",
   "video": "http://wallpaper-api.example/videos/103.mp4",
   "preview": "http://wallpaper-api.example/images/live_103.png"
  }
 ]
}