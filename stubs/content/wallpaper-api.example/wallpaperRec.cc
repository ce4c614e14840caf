[
 {
  "id": "flower1",
  "urlFixed": "http://wallpaper-api.example/images/flower_1.png",
  "urlWide": "http://wallpaper-api.example/images/flower_1.png"
 },
 {
  "id": "flower2",
  "urlFixed": "http://wallpaper-api.example/images/flower_2.png",
  "urlWide": "http://wallpaper-api.example/images/flower_2.png"
 },
 {
  "id": "city1",
  "urlFixed": "http://wallpaper-api.example/images/city_1.png",
  "urlWide": "http://wallpaper-api.example/images/city_1.png"
 },
 {
  "id": "city2",
  "urlFixed": "http://wallpaper-api.example/images/city_2.png",
  "urlWide": "http://wallpaper-api.example/images/city_2.png"
 },
 {
  "id": "scenery1",
  "urlFixed": "http://wallpaper-api.example/images/scenery_1.png",
  "urlWide": "http://wallpaper-api.example/images/scenery_1.png"
 },
 {
  "id": "scenery2",
  "urlFixed": "http://wallpaper-api.example/images/scenery_2.png",
  "urlWide": "http://wallpaper-api.example/images/scenery_2.png"
 }
]